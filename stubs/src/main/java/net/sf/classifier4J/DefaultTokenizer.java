package net.sf.classifier4J;

// SKELETON - to be written (issue: stubs/ and rezumai)
public class DefaultTokenizer {
  public String[] tokenize(String text) { return text.split("\\W+"); }
}
