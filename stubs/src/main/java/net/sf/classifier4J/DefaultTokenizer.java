// Stand-in for Classifier4J's net.sf.classifier4J.DefaultTokenizer (not served by any registry
// here): splits text into words at word breaks.
package net.sf.classifier4J;

import java.util.Vector;

public class DefaultTokenizer {

  /**
   * The words of the text: runs of letters, digits and underscores.
   */
  public String[] tokenize(String text) {
    Vector v = new Vector();
    String[] parts = text.split("\\W+");
    for (int i = 0; i < parts.length; i++) {
      if (parts[i].length() > 0) v.add(parts[i]);
    }
    return (String[]) v.toArray(new String[v.size()]);
  }
}
