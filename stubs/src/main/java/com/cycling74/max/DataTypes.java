// Stand-in for com.cycling74.max.DataTypes of the Max Java API: the inlet/outlet type rezumai
// declares.
package com.cycling74.max;

public class DataTypes {
  public static final int ALL = 0;
}
