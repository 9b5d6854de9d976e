package com.branetor.nlp.fasttag;

// SKELETON - to be written (issue: Tagging, names, key phrases and summary)
public class FastTag {
  public FastTag() { }
  public String[] tag(String[] words) {
    String[] ret = new String[words.length];
    for (int i=0; i<ret.length; i++) ret[i] = "NN";
    return ret;
  }
}
