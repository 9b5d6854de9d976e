/*
 * Checks that a long text's summary keeps only its topical sentences, and keeps them in their
 * order in the text.
 */
package com.branetor.nlp.phrases;

import static org.junit.Assert.*;

import org.junit.Test;

public class KeyPhraseExtractionAndSummaryTest {
  @Test public void longTextGetsItsBestSentencesInOrder() {
    // Four sentences repeat oil, prices, markets or Texas and must survive, while the five filler
    // sentences between them must drop out.
    String t = "Oil prices rose in Texas. We ate lunch. Oil markets fell. It rained. Texas oil prices doubled. "
        + "They left. Oil prices and oil markets in Texas fell again. Then we slept. Cats sleep.";
    assertEquals("Oil prices rose in Texas. Oil markets fell. Texas oil prices doubled. "
        + "Oil prices and oil markets in Texas fell again.", new KeyPhraseExtractionAndSummary(t).getSummary());
  }
}
