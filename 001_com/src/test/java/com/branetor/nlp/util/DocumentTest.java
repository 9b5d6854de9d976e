/*
 * Checks how Tokenizer splits punctuation and numbers, and that Document's sentence boundaries are
 * inclusive word indexes.
 */
package com.branetor.nlp.util;

import static org.junit.Assert.*;
import org.junit.Test;

public class DocumentTest {
  @Test
  public void tokensAndInclusiveBoundaries() {
    String[] w = Tokenizer.wordsToArray("Mr. Li's 1,500.5 tons: cotton, silk; rice.");
    // Abbreviations, possessives and numbers with comma and point stay one token, while other
    // punctuation becomes its own token.
    assertEquals("Mr.|Li's|1,500.5|tons|:|cotton|,|silk|;|rice|.", String.join("|", w));
    Document d = new Document("Really?! Yes it is");
    assertEquals(2, d.getNumSentences());
    assertEquals("Really?!", d.getSentence(0));
    // "Really", "?" and "!" are words 0 to 2, so the first sentence ends at 2 and "Yes it is"
    // spans words 3 to 5.
    assertEquals(2, d.getSentenceBoundary(0).getSecond());
    assertEquals(3, d.getSentenceBoundary(1).getFirst());
    assertEquals(5, d.getSentenceBoundary(1).getSecond());
  }
}
