package com.prirabex.javaxml.example;

// SKELETON - to be written (issue: javaxml)
public class Person {
  public Person(int id, String firstName, String lastName, String email) { }
}
