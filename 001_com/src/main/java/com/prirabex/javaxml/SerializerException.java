package com.prirabex.javaxml;

// SKELETON - to be written (issue: javaxml)
public class SerializerException extends Exception {
  public SerializerException(String message) { super(message); }
}
