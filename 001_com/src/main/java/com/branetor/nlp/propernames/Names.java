package com.branetor.nlp.propernames;

import com.branetor.data.ScoredList;
import com.branetor.nlp.util.Tokenizer;

// SKELETON - to be written (issue: Tagging, names, key phrases and summary)
public class Names {
  public Names() { }
  public ScoredList[] getProperNames(String text) {
    return getProperNames(Tokenizer.wordsToArray(text));
  }
  public ScoredList[] getProperNames(String[] words) {
    return new ScoredList[] {new ScoredList(), new ScoredList()};
  }
}
