package com.cycling74.max;

// SKELETON - to be written (issue: stubs/ and rezumai)
public class DataTypes {
  public static final int ALL = 0;
}
