/*
 * Each construction overwrites two shared static fields: misc takes f1, and data takes f2 minus
 * its last two characters.
 */
package com.evleria.kbtextmaster.configuration;

public class Checker
{
  public static String data;
  public static String misc;
  
  public Checker(String f1, String f2)
  {
    super();
    
    int len = f2.length();
    data = f2.substring(0, len - 2);
    
    misc = f1;
  }
  
}
