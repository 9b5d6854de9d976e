/*
 * Sorts the given ScoredList in place when built, best score first, then reads phrases and scores
 * from it by position.
 */
package com.branetor.nlp.phrases;

import com.branetor.data.ScoredList;

/**
 * Key phrases with their scores, best first.
 */
public class PhraseList {

  PhraseList(ScoredList phrases) {
    phrases.sort();
    this.phrases = phrases;
  }

  public int size() { return phrases.size(); }

  public String getPhrase(int index) { return phrases.getValue(index); }

  public int getScore(int index) { return phrases.getScore(index); }

  private ScoredList phrases;
}
