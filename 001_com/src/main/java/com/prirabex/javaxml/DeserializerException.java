package com.prirabex.javaxml;

/**
 * Thrown when XML cannot be read back into objects.
 */
public class DeserializerException extends Exception
{
  public DeserializerException(String message)
  {
    super(message);
  }
}
