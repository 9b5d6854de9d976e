/*
 * Runs the PronounResolution demo with standard output captured and checks that each pronoun is
 * linked to the people it refers to.
 */
package com.branetor.nlp.propernames;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class PronounResolutionTest {
  @Test public void main() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      PronounResolution.main(null);
    } finally {
      System.setOut(old);
    }
    String s = out.toString();
    // A word that is not a pronoun, such as "went", is printed with null, and "They" collects both
    // presidents.
    assertTrue(s.contains("He\t: {President Bush}\n") && s.contains("went\t: null\n")
        && s.contains("They\t: {President Bush,President Fox}\n"));
  }
}
