package com.prirabex.javaxml;

/**
 * Thrown when an object graph cannot be written as XML.
 */
public class SerializerException extends Exception
{
  public SerializerException(String message)
  {
    super(message);
  }
}
