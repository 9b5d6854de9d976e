/*
 * Checks the sign of Tone's scores: cheerful text must score above zero in the first slot, and
 * hostile text below zero in the first and third.
 */
package com.branetor.nlp.tone;

import static org.junit.Assert.*;
import org.junit.Test;

public class ToneTest {
  @Test
  public void cheerfulAndHostile() {
    Tone t = new Tone();
    assertTrue(t.getTone("What a wonderful, happy day! We love this great gift.")[0] > 0);
    float[] h = t.getTone("I hate you, you stupid idiot. This is awful.");
    assertTrue(h[0] < 0);
    assertTrue(h[2] < 0);
  }
}
