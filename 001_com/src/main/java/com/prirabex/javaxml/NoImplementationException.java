package com.prirabex.javaxml;

/**
 * Thrown when no implementation of ObjectTransformer can be created.
 */
public class NoImplementationException extends Exception
{
  public NoImplementationException(String message)
  {
    super(message);
  }
}
