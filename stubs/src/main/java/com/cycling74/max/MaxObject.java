// Stand-in for com.cycling74.max.MaxObject of the Max Java API, the base class of a Max external.
// post and outlet print to standard output; declared attributes are kept for MaxHost.
package com.cycling74.max;

import java.util.Vector;

public class MaxObject {
  Vector attributes = new Vector();

  protected void declareInlets(int[] types) { }

  protected void declareOutlets(int[] types) { }

  protected void declareAttribute(String name) {
    attributes.add(name);
  }

  public static void post(String message) {
    System.out.println(message);
  }

  public boolean outlet(int index, String message) {
    System.out.println(message);
    return true;
  }

  public boolean outlet(int index, String message, int value) {
    System.out.println(message + " " + value);
    return true;
  }
}
