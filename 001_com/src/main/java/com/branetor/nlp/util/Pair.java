package com.branetor.nlp.util;

// ------------------------------------------------------------------------
// Basic container for holding pairs of Objects (that will probably be of
// different types).
// ------------------------------------------------------------------------

public class Pair {

  public Pair(Object o1, Object o2) { first = o1; second = o2; }
  /**
   * Primitive values are boxed so both members are always stored and returned as Objects.
   */
  public Pair(Object o1, float f) {
    first = o1; second = new Float(f);
  }
  public Pair(Object o1, int i) {
    first = o1; second = new Integer(i);
  }
  public Object getFirst() { return first; }
  public Object getSecond() { return second; }
  /**
   * Null members print as "null"; the two values are separated by " / ".
   */
  public String toString() { return "" + first + " / " + second; }

  private Object first;
  private Object second;

}
