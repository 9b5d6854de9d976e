/*
 * Labels third-person pronouns in a tagged sentence with proper names that appear earlier in the
 * text, using a plain string search over the words seen so far. The constructor does all the work
 * and stores one entry per word, which getResolutions returns; entries stay null where no name
 * matched.
 */
package com.branetor.nlp.propernames;

import com.branetor.data.ScoredList;
import com.branetor.nlp.fasttag.FastTag;
import com.branetor.nlp.util.Tokenizer;

public class PronounResolution {

  private String[] resolutions = null;

  private PronounResolution() { }

  public PronounResolution(String[] words, String[] tags) {
    resolutions = new String[words.length];
    Names names_extractor = new Names();
    // Only the values of the first ScoredList returned by Names are used as candidate names.
    ScoredList[] names = names_extractor.getProperNames(words);
    int size = names[0].size();
    String[] s_names = new String[size];
    for (int i=0; i<size; i++) {
      s_names[i] = names[0].getValue(i);
    }

    // Holds the words before position i joined by spaces, because the current word is appended
    // only after its tag is handled, so a pronoun is matched only against names that precede it.
    StringBuffer wordsSoFar = new StringBuffer();
    for (int i=0; i<tags.length; i++) {
      String str = wordsSoFar.toString();
      int str_len = str.length();
      if (tags[i].equals("PRP")) {
        String word_lower = words[i].toLowerCase();
        if (word_lower.equals("he") || word_lower.equals("she") ||
            word_lower.equals("him") || word_lower.equals("her")) {
          int bestName = -1;
          int bestIndex = -1;
          for (int k=0; k<size; k++) {
            // Substring search: with names Bush and Fox and prefix "Bush met Fox . ", he resolves
            // to {Fox} because its last index 9 beats 0; on equal indexes the earlier name in the
            // list is kept, since the test is strict.
            int index = str.lastIndexOf(s_names[k]);
            if (index > -1 && index > bestIndex) {
              bestIndex = index;
              bestName = k;
            }
          }
          if (bestName > -1) {
            resolutions[i] = "{" + s_names[bestName] + "}";
          }
        }
        if (word_lower.equals("they") || word_lower.equals("them") ||
            word_lower.equals("we")   || word_lower.equals("us")) {
          StringBuffer sb = new StringBuffer("{");
          for (int k=0; k<size; k++) {
            int index = str.lastIndexOf(s_names[k]);
            // Keeps every name whose last occurrence starts within the final 120 characters of the
            // prefix; early in the text str_len - 120 is negative, so any occurrence counts.
            if (index > -1 && index > (str_len - 120)) {
              // The buffer holds only "{" until the first name is added, so that name goes in
              // without a leading comma.
              if (sb.length() < 2) {
                sb.append(s_names[k]);
              } else {
                sb.append("," + s_names[k]);
              }
            }
          }
          if (sb.length() > 2) {
            sb.append("}");
            resolutions[i] = sb.toString();
          }
        }
      }
      wordsSoFar.append(words[i]);
      wordsSoFar.append(" ");
    }
  }

  public String[] getResolutions()
  {
    return resolutions;
  }

  public static void main(String[] args) throws Exception {
    String s = "President Bush went to Mexico. He bought a silk shirt with President Fox. They then had a drink.";
    String[] words = Tokenizer.wordsToArray(s);
    FastTag tagger = new FastTag();
    String[] tags  = tagger.tag(words);
    PronounResolution pr = new PronounResolution(words, tags);
    String[] resolutions = pr.getResolutions();
    for (int i=0; i<words.length; i++) {
      System.out.println(words[i] + "\t: " + resolutions[i]);
    }
  }
}
