package com.prirabex.javaxml;

// SKELETON - to be written (issue: javaxml)
public class NoImplementationException extends Exception {
  public NoImplementationException(String message) { super(message); }
}
