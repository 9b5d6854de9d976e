package com.branetor.nlp.phrases;

// SKELETON - to be written (issue: Tagging, names, key phrases and summary)
public class PhraseList {
  public int size() { return 0; }
  public String getPhrase(int index) { return null; }
  public int getScore(int index) { return 0; }
}
