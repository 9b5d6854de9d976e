/*
 * Runs the categorizing demo with standard output captured, then checks the printed categories and
 * names in order.
 */
package com.evleria.kbtextmaster.demo;

import static org.junit.Assert.*;
import java.io.*;
import org.junit.Test;

public class CategorizeTextTest {
  @Test
  public void printsCategories() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      CategorizeText.main(new String[0]);
    } finally {
      // Restored in finally, so a failing main still gives System.out back.
      System.setOut(old);
    }
    // Strips each "/" and its number, such as "/1.5E-3", so scores don't affect the comparison.
    String s = out.toString().replaceAll("/[0-9.E-]+", "");
    assertEquals("Category: Topics\n    trade\n    politics\n    economy\nCategory: Industries\n"
        + "    textiles and clothing\n    retail\n    electronics\nCategory: Regions\n"
        + "    Mexico\n    India\n    China\n", s);
  }
}
