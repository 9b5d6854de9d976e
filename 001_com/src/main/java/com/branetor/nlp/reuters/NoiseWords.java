/*
 * Classifies a token as noise when it is null, has no letter, or its lower-case form is in a fixed
 * table of function words. checkWord is the entry point, and the table is filled once when the
 * class loads.
 */
package com.branetor.nlp.reuters;

import java.util.Hashtable;

/**
 * Words that carry no topic: common function words, and tokens without a letter (punctuation,
 * numbers).
 */
public class NoiseWords {

  /**
   * @return true for a noise word
   */
  public static boolean checkWord(String word) {
    if (word == null) return true;
    boolean letter = false;
    // The loop stops at the first letter found, so "3rd" counts as having a letter while "1990"
    // and "," do not and are noise.
    for (int i=0; i<word.length() && !letter; i++) {
      letter = Character.isLetter(word.charAt(i));
    }
    if (!letter) return true;
    // The table holds lower-case keys, so "The" matches "the" and "Mr." matches "mr.".
    return noise.get(word.toLowerCase()) != null;
  }

  private static Hashtable noise = new Hashtable();
  static {
    String[] words = {
      "a", "about", "after", "again", "all", "also", "am", "an", "and", "any", "are", "as", "at",
      "be", "because", "been", "before", "being", "between", "both", "but", "by", "can",
      "could", "did", "do", "does", "doing", "down", "during", "each", "few", "for", "from",
      "further", "had", "has", "have", "having", "he", "her", "here", "hers", "herself", "him",
      "himself", "his", "how", "i", "if", "in", "into", "is", "it", "its", "itself", "just",
      "me", "more", "most", "my", "myself", "no", "nor", "not", "now", "of", "off", "on",
      "once", "only", "or", "other", "our", "ours", "ourselves", "out", "over", "own", "same",
      "she", "should", "so", "some", "such", "than", "that", "the", "their", "theirs", "them",
      "themselves", "then", "there", "these", "they", "this", "those", "through", "to", "too",
      "under", "until", "up", "very", "was", "we", "were", "what", "when", "where", "which",
      "while", "who", "whom", "why", "will", "with", "would", "you", "your", "yours",
      "yourself", "yourselves", "mr.", "mrs.", "ms.", "dr.", "s", "t"};
    // Only presence is tested, so storing the word as its own value is enough.
    for (int i=0; i<words.length; i++) noise.put(words[i], words[i]);
  }
}
