package net.sf.classifier4J;

// SKELETON - to be written (issue: stubs/ and rezumai)
public class Utilities {
  public static String[] getSentences(String text) { return new String[0]; }
}
