package com.prirabex.javaxml;

// SKELETON - to be written (issue: javaxml)
public class DeserializerException extends Exception {
  public DeserializerException(String message) { super(message); }
}
