package net.sf.classifier4J.summariser;

// SKELETON - to be written (issue: stubs/ and rezumai)
public class SimpleSummariser {
  public String summarise(String text, int numSentences) { return text; }
}
