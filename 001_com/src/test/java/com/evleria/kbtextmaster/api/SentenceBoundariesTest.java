/*
 * Checks that a text splits into 11 words and three sentences, with "Dr." kept as one word rather
 * than ending a sentence.
 */
package com.evleria.kbtextmaster.api;

import static org.junit.Assert.*;
import org.junit.Test;

public class SentenceBoundariesTest {
  @Test
  public void wordsAndSentences() {
    SentenceBoundaries sb = new SentenceBoundaries("Dr. Smith came home. Did he eat? Yes!");
    assertEquals(11, sb.getNumWords());
    assertEquals("Dr.", sb.getWord(0));
    assertEquals(3, sb.getNumSentences());
    assertEquals("Did he eat?", sb.getSentence(1));
    // Boundaries are inclusive word indexes: "Did" is word 5 and "?" is word 8.
    assertEquals("5 / 8", sb.getSentenceBoundary(1).toString());
    assertEquals("9 / 10", sb.getSentenceBoundary(2).toString());
  }
}
