package com.evleria.kbtextmaster.api;

import com.branetor.nlp.reuters.REngine;
import com.branetor.nlp.util.Tokenizer;

import java.util.Vector;

/**
 * <p>Industry, region and topic categories for a text, as given by
 * the Reuters category engine.</p>
 *
 */
public class DocumentCategories {

  /**
   * Private, so engine is always set by one of the public constructors.
   */
  private DocumentCategories() {
  }

  /**
   * Tokenized with the same Tokenizer that API.getWordTokens uses, so both constructors see the
   * same words.
   */
  public DocumentCategories(String plainText) {
    engine = new REngine(Tokenizer.wordsToArray(plainText));
  }

  public DocumentCategories(String[] words) {
    engine = new REngine(words);
  }

  public Vector getIndustryCategories() {
    return engine.getIndustryCategories();
  }
  public Vector getRegionCategories() {
    return engine.getRegionCategories();
  }
  public Vector getTopicCategories() {
    return engine.getTopicCategories();
  }

  private REngine engine = null;
}
