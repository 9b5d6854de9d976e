package com.branetor.nlp.util;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Splits text into words, numbers and punctuation marks. Apostrophes and hyphens inside a word,
 * and "." or "," inside a number, stay in the token; a known abbreviation or a single capital
 * letter keeps its period ("Mr.", "W."). Every other mark is a token of its own.
 */
public class Tokenizer {

  public static String[] wordsToArray(String s) {
    if (s == null) return null;
    Vector v = new Vector();
    int len = s.length();
    int i = 0;
    while (i < len) {
      char ch = s.charAt(i);
      if (Character.isWhitespace(ch)) {
        i++;
        continue;
      }
      if (!Character.isLetterOrDigit(ch)) {
        v.addElement(String.valueOf(ch));
        i++;
        continue;
      }
      int start = i;
      while (i < len) {
        char c = s.charAt(i);
        if (Character.isLetterOrDigit(c)) {
          i++;
        } else if ((c == '\'' || c == '-' || c == '.' || c == ',') && i + 1 < len && i > start
                   && Character.isLetterOrDigit(s.charAt(i + 1))) {
          // inside a word: only ' and -; inside a number: only . and ,
          boolean number = Character.isDigit(s.charAt(i - 1)) && Character.isDigit(s.charAt(i + 1));
          if ((c == '\'' || c == '-') || number) i++;
          else break;
        } else {
          break;
        }
      }
      String word = s.substring(start, i);
      if (i < len && s.charAt(i) == '.' &&
          (abbreviations.get(word.toLowerCase()) != null ||
           (word.length() == 1 && Character.isUpperCase(word.charAt(0))))) {
        word += ".";
        i++;
      }
      v.addElement(word);
    }
    String[] ret = new String[v.size()];
    v.copyInto(ret);
    return ret;
  }

  private static Hashtable abbreviations = new Hashtable();
  static {
    String[] abbr = {"mr", "mrs", "ms", "dr", "prof", "st", "jr", "sr", "gen", "gov", "sen",
                     "rep", "col", "capt", "lt", "sgt", "rev", "inc", "corp", "ltd", "co",
                     "vs", "etc", "jan", "feb", "mar", "apr", "aug", "sept", "oct", "nov", "dec"};
    for (int i=0; i<abbr.length; i++) abbreviations.put(abbr[i], abbr[i]);
  }
}
