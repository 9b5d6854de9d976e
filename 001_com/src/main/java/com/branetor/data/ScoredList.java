package com.branetor.data;

import java.io.Serializable;
import java.util.Vector;

/**
 * A list of String values, each with an int score. A value is held once; a list made with a
 * maximum size keeps the best scores, a better score pushing out the worst.
 */
public class ScoredList implements Serializable {

  public ScoredList() {
    this(0);
  }

  /**
   * @param maxSize the most values held; 0 for no limit
   */
  public ScoredList(int maxSize) {
    this.maxSize = maxSize;
  }

  /**
   * @return true when the list changed
   */
  public boolean addValue(String value, int score) {
    int index = values.indexOf(value);
    if (index > -1) {
      if (getScore(index) == score) return false;
      scores.setElementAt(new Integer(score), index);
      return true;
    }
    if (maxSize > 0 && values.size() >= maxSize) {
      int worst = 0;
      for (int i=1; i<scores.size(); i++) {
        if (getScore(i) < getScore(worst)) worst = i;
      }
      if (score <= getScore(worst)) return false;
      values.removeElementAt(worst);
      scores.removeElementAt(worst);
    }
    values.addElement(value);
    scores.addElement(new Integer(score));
    return true;
  }

  public int size() { return values.size(); }

  public String getValue(int index) { return (String) values.elementAt(index); }

  public int getScore(int index) { return ((Integer) scores.elementAt(index)).intValue(); }

  /**
   * Best score first; equal scores keep their order.
   */
  public void sort() {
    int size = values.size();
    for (int i=1; i<size; i++) {
      for (int j=i; j>0 && getScore(j) > getScore(j - 1); j--) {
        Object v = values.elementAt(j);
        Object s = scores.elementAt(j);
        values.setElementAt(values.elementAt(j - 1), j);
        scores.setElementAt(scores.elementAt(j - 1), j);
        values.setElementAt(v, j - 1);
        scores.setElementAt(s, j - 1);
      }
    }
  }

  /**
   * The values in list order, separated by ", ".
   */
  public String getValuesAsString() {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<values.size(); i++) {
      if (i > 0) sb.append(", ");
      sb.append(values.elementAt(i));
    }
    return sb.toString();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<values.size(); i++) {
      if (i > 0) sb.append(", ");
      sb.append(values.elementAt(i) + "/" + scores.elementAt(i));
    }
    return sb.toString();
  }

  private int maxSize;
  private Vector values = new Vector();
  private Vector scores = new Vector();
}
