/*
 * Scans a word array left to right for names, trying a human name at each position before a place
 * name. A human name starts at an entry of the titles table or at a word listed in
 * first_names.txt, and runs on through the following capitalized words up to the next title. A
 * place name is the longest run of up to maxPlaceWords words listed in places.txt. Each match
 * moves the scan past its words, and its score in its result list is how often that exact name has
 * matched so far.
 */
package com.branetor.nlp.propernames;

import com.branetor.data.ScoredList;
import com.branetor.nlp.util.Tokenizer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Finds human names (a title or a known first name followed by capitalized words) and place
 * names (data/names/places.txt). A name is its words joined by single spaces; its score counts
 * its mentions.
 */
public class Names {

  public Names() { }

  public ScoredList[] getProperNames(String text) {
    return getProperNames(Tokenizer.wordsToArray(text));
  }

  /**
   * @return index 0 the human names, index 1 the place names
   */
  public ScoredList[] getProperNames(String[] words) {
    ScoredList[] ret = new ScoredList[] {new ScoredList(), new ScoredList()};
    Hashtable counts = new Hashtable();
    int num = words.length;
    int i = 0;
    while (i < num) {
      int t = titleLength(words, i);
      int end = i + t;
      if (t > 0 || firstNames.get(words[i]) != null) {
        // A first name is itself one word of the name, so the scan for capitalized words starts
        // after it.
        if (t == 0) end++;
        while (end < num && capitalized(words[end]) && titleLength(words, end) == 0) end++;
        // a title needs a name after it, a first name a last name
        if (end - i > 1 && end - i > t) {
          // With "Dr. Smith", t is 1 and end - i is 2, so the name is kept; a lone "Dr." gives end
          // - i of 1 and falls through to the place lookup.
          add(ret[0], counts, words, i, end);
          i = end;
          continue;
        }
      }
      // The longest span is tried first, then shorter ones, so a listed three-word place wins over
      // a listed two-word place at the same start.
      for (end = Math.min(num, i + maxPlaceWords); end > i; end--) {
        if (places.get(join(words, i, end)) != null) break;
      }
      if (end > i) {
        add(ret[1], counts, words, i, end);
        i = end;
      } else {
        i++;
      }
    }
    return ret;
  }

  private static void add(ScoredList list, Hashtable counts, String[] words, int start, int end) {
    String name = join(words, start, end);
    Integer count = (Integer) counts.get(name);
    // The score is the running count, so a second mention of "Dr. Smith" raises its entry from 1
    // to 2 through addValue; both lists share one counts table.
    int n = count == null ? 1 : count.intValue() + 1;
    counts.put(name, new Integer(n));
    list.addValue(name, n);
  }

  private static String join(String[] words, int start, int end) {
    StringBuffer sb = new StringBuffer(words[start]);
    for (int i=start + 1; i<end; i++) sb.append(" " + words[i]);
    return sb.toString();
  }

  private static boolean capitalized(String word) {
    return Character.isUpperCase(word.charAt(0)) && Character.isLetter(word.charAt(0));
  }

  private static int titleLength(String[] words, int index) {
    for (int k=0; k<titles.length; k++) {
      String[] title = titles[k];
      int len = title.length;
      int j = 0;
      while (j < len && index + j < words.length && title[j].equals(words[index + j])) j++;
      if (j == len) return len;
    }
    return 0;
  }

  private static String[][] titles = {
    {"President"}, {"Vice", "President"}, {"Prime", "Minister"}, {"Mr."}, {"Mrs."}, {"Ms."},
    {"Dr."}, {"Prof."}, {"Professor"}, {"Senator"}, {"Sen."}, {"Governor"}, {"Gov."},
    {"Mayor"}, {"Secretary"}, {"Chancellor"}, {"Judge"}, {"Rep."}, {"Sir"}, {"Lady"},
    {"Lord"}, {"King"}, {"Queen"}, {"Prince"}, {"Princess"}, {"Pope"}, {"Rev."}, {"Gen."},
    {"Col."}, {"Capt."}, {"Lt."}};
  /**
   * Static initializers run in text order, so declaring this after the loads would reset it to 1
   * after they had raised it; lines of both files raise it, first names included.
   */
  private static int maxPlaceWords = 1; // set by load, so declared first
  private static Hashtable firstNames = load("data/names/first_names.txt");
  private static Hashtable places = load("data/names/places.txt");

  private static Hashtable load(String path) {
    Hashtable ret = new Hashtable();
    try {
      InputStream ins = Names.class.getClassLoader().getResourceAsStream(path);
      BufferedReader br = new BufferedReader(new InputStreamReader(ins));
      String line;
      while ((line = br.readLine()) != null) {
        line = line.trim();
        if (line.length() == 0) continue;
        // Each trimmed line is both key and value, so a lookup needs the exact joined spelling,
        // case included.
        ret.put(line, line);
        int len = Tokenizer.wordsToArray(line).length;
        if (len > maxPlaceWords) maxPlaceWords = len;
      }
      br.close();
    } catch (Exception e) {
      // On a missing or unreadable file the error is printed and the table keeps the lines read
      // before it, possibly none.
      System.err.println("Failed to read " + path + ": " + e);
    }
    return ret;
  }
}
