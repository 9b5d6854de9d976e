package com.cycling74.max;

// SKELETON - to be written (issue: stubs/ and rezumai)
public class MaxObject {
  protected void declareInlets(int[] types) { }
  protected void declareOutlets(int[] types) { }
  protected void declareAttribute(String name) { }
  public static void post(String message) { System.out.println(message); }
  public boolean outlet(int index, String message) { System.out.println(message); return true; }
  public boolean outlet(int index, String message, int value) { System.out.println(message + " " + value); return true; }
}
