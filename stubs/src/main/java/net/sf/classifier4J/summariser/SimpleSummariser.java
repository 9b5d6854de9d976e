// Stand-in for Classifier4J's net.sf.classifier4J.summariser.SimpleSummariser (not served by any
// registry here): a word-frequency extract of a text.
package net.sf.classifier4J.summariser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.classifier4J.DefaultTokenizer;
import net.sf.classifier4J.Utilities;

public class SimpleSummariser {

  private static final String TRIVIAL = " a an and are as at be but by for from had has have he her"
      + " his i if in into is it its not of on or our she so than that the their them then there"
      + " these they this to was we were what when which who will with would you your ";

  /**
   * The numSentences sentences holding the text's most frequent non-trivial words, in text order:
   * for each word, most frequent first, the first sentence not yet taken that holds it.
   */
  public String summarise(String text, int numSentences) {
    String[] sentences = Utilities.getSentences(text);
    DefaultTokenizer tok = new DefaultTokenizer();
    String[][] words = new String[sentences.length][];
    final Hashtable counts = new Hashtable();
    final Vector order = new Vector();
    for (int i = 0; i < sentences.length; i++) {
      words[i] = tok.tokenize(sentences[i].toLowerCase());
      for (int j = 0; j < words[i].length; j++) {
        String w = words[i][j];
        if (TRIVIAL.indexOf(" " + w + " ") >= 0) continue;
        Integer n = (Integer) counts.get(w);
        if (n == null) order.add(w);
        counts.put(w, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
      }
    }
    // most frequent first; ties keep the order of first use
    Vector ranked = new Vector(order);
    Collections.sort(ranked, new Comparator() {
      public int compare(Object a, Object b) {
        return ((Integer) counts.get(b)).intValue() - ((Integer) counts.get(a)).intValue();
      }
    });
    boolean[] taken = new boolean[sentences.length];
    int left = Math.min(numSentences, sentences.length);
    for (int k = 0; k < ranked.size() && left > 0; k++) {
      for (int i = 0; i < sentences.length; i++) {
        if (!taken[i] && Arrays.asList(words[i]).contains(ranked.elementAt(k))) {
          taken[i] = true;
          left--;
          break;
        }
      }
    }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < sentences.length; i++) {
      if (taken[i]) sb.append(sb.length() > 0 ? " " : "").append(sentences[i]);
    }
    return sb.toString();
  }
}
