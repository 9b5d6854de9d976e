/*
 * Parses plain text once into a branetor Document and exposes its word and sentence counts, items
 * and boundaries by index.
 */
package com.evleria.kbtextmaster.api;

import com.branetor.nlp.util.Document;
import com.branetor.nlp.util.IPair;

public class SentenceBoundaries {
  /**
   * Private, so callers must supply text.
   */
  private SentenceBoundaries() {
  }
  public SentenceBoundaries(String plainText) {
    document = new Document(plainText);
  }

  private Document document;

  public int getNumWords() {
    return document.getNumWords();
  }
  public String getWord(int wordIndex) {
    return document.getWord(wordIndex);
  }
  public int getNumSentences() {
    return document.getNumSentences();
  }
  public String getSentence(int sentenceIndex) {
    return document.getSentence(sentenceIndex);
  }
  public IPair getSentenceBoundary(int sentenceIndex) {
    return document.getSentenceBoundary(sentenceIndex);
  }
}
