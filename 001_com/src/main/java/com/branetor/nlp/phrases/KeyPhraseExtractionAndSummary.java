package com.branetor.nlp.phrases;

// SKELETON - to be written (issue: Tagging, names, key phrases and summary)
public class KeyPhraseExtractionAndSummary {
  public KeyPhraseExtractionAndSummary(String text) { this(text, false); }
  public KeyPhraseExtractionAndSummary(String text, boolean processPronouns) { this.text = text; }
  public PhraseList getAllPhrases() { return new PhraseList(); }
  public String getSummary() { return text; }
  private String text;
}
