// Stand-in for Classifier4J's net.sf.classifier4J.Utilities (not served by any registry here):
// only the sentence splitting that rezumai and SimpleSummariser use.
package net.sf.classifier4J;

import java.util.Vector;

public class Utilities {

  /**
   * Sentences of the text, each trimmed and keeping its closing . ! or ?; a sentence ends where
   * one of those is followed by white space. Null gives an empty array.
   */
  public static String[] getSentences(String text) {
    Vector v = new Vector();
    if (text != null) {
      String[] parts = text.trim().split("(?<=[.!?])\\s+");
      for (int i = 0; i < parts.length; i++) {
        String s = parts[i].trim();
        if (s.length() > 0) v.add(s);
      }
    }
    return (String[]) v.toArray(new String[v.size()]);
  }
}
