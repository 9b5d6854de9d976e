/*
 * Checks REngine's HTML table after processing text, and that later calls on noise words or on
 * null leave every cell of the table blank.
 */
package com.branetor.nlp.reuters;

import static org.junit.Assert.*;
import org.junit.Test;

public class REngineTest {
  @Test
  public void processAndHtmlTable() {
    REngine e = new REngine();
    e.process("Japan exports cars and trucks to Canada.");
    String html = e.getHtmlTable();
    assertTrue(html, html.startsWith("<table>\n <tr>\n  <td><b>Industry</b></td>"));
    // The cells must hold a term and its score, with cars as an industry term, Canada as a region
    // and trade as a topic.
    assertTrue(html, html.matches("(?s).*<td>cars/[0-9.]+</td>\n   <td>Canada/[0-9.]+</td>\n   <td>trade/.*"));
    // noise words alone and no text leave every cell empty
    e.process("the and of it");
    // Splitting on the blank cell and subtracting one counts the blank cells, so nine means every
    // cell is empty.
    assertEquals(9, e.getHtmlTable().split("<td> </td>").length - 1);
    e.process(null);
    // Null text leaves no topic categories at all, not an empty set.
    assertNull(e.getTopicCategories());
    assertEquals(9, e.getHtmlTable().split("<td> </td>").length - 1);
  }
}
