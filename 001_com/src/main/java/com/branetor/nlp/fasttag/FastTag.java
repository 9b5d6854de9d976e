package com.branetor.nlp.fasttag;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Penn Treebank tagger: a lexicon of common words (data/fasttag/lexicon.txt, loaded once),
 * rules for unknown words and a few context rules.
 */
public class FastTag {

  public FastTag() { }

  public String[] tag(String[] words) {
    int num = words.length;
    String[] ret = new String[num];
    for (int i=0; i<num; i++) {
      String w = words[i];
      String lower = w.toLowerCase();
      String t = (String) lexicon.get(w);
      boolean capital = Character.isUpperCase(w.charAt(0));
      // a capitalized word is looked up in lower case, but not an acronym ("US")
      if (t == null && w.substring(1).equals(lower.substring(1))) t = (String) lexicon.get(lower);
      if (t != null) {
        // a capitalized noun inside a sentence is part of a name
        boolean start = i == 0 || ret[i - 1].equals(".");
        if (capital && !start && t.startsWith("NN")) t = "NNP";
      } else if (!Character.isLetterOrDigit(w.charAt(0))) {
        t = ".?!".indexOf(w) > -1 ? "." : w.equals(";") ? ":" : w;
      } else if (Character.isDigit(w.charAt(0))) {
        t = "CD";
      } else if (capital) {
        t = "NNP";
      } else if (lower.endsWith("ly")) {
        t = "RB";
      } else if (lower.endsWith("ing")) {
        t = "VBG";
      } else if (lower.endsWith("ed")) {
        t = "VBD";
      } else if (lower.endsWith("s") && !lower.endsWith("ss")) {
        t = "NNS";
      } else {
        t = "NN";
      }
      ret[i] = t;
    }
    // context rules
    for (int i=1; i<num; i++) {
      String prev = ret[i - 1];
      // a verb after a determiner is a noun: "the run"
      String before = " " + words[i - 1].toLowerCase() + " ";
      if (ret[i].startsWith("VB") && determiners.indexOf(before) > -1) ret[i] = "NN";
      // a past tense after a form of be or have is a participle: "was made"
      if (ret[i].equals("VBD") && auxiliaries.indexOf(before) > -1) ret[i] = "VBN";
      // a capitalized noun or adjective before a name is part of it: "New York"
      if (ret[i].equals("NNP") && (prev.startsWith("NN") || prev.startsWith("JJ")) &&
          Character.isUpperCase(words[i - 1].charAt(0))) ret[i - 1] = "NNP";
    }
    return ret;
  }

  private static String determiners = " the a an my your his its our their ";
  private static String auxiliaries = " is are was were be been being am has have had ";
  private static Hashtable lexicon = new Hashtable();
  static {
    try {
      InputStream ins =
        FastTag.class.getClassLoader().getResourceAsStream("data/fasttag/lexicon.txt");
      BufferedReader br = new BufferedReader(new InputStreamReader(ins));
      String line;
      while ((line = br.readLine()) != null) {
        int index = line.indexOf(' ');
        if (index > 0) lexicon.put(line.substring(0, index), line.substring(index + 1).trim());
      }
      br.close();
    } catch (Exception e) {
      System.err.println("Failed to read data/fasttag/lexicon.txt: " + e);
    }
  }
}
