package com.branetor.nlp.util;

// ------------------------------------------------------------------------
// A pair of ints, e.g. the first and last word index of a sentence.
// ------------------------------------------------------------------------

public class IPair {

  public IPair(int i1, int i2) { first = i1; second = i2; }
  public int getFirst() { return first; }
  public int getSecond() { return second; }
  public String toString() { return "" + first + " / " + second; }

  private int first;
  private int second;

}
