/*
 * Holds an id, names and an email in private fields, with a private no-argument constructor the
 * deserializer can call. Equality compares all four fields, a null matching only a null.
 */
package com.prirabex.javaxml.example;

/**
 * A person, the serializable object of PersonExample.
 */
public class Person
{
  private int id;

  private String firstName;

  private String lastName;

  private String email;


  /**
   * For the deserializer.
   */
  private Person()
  {
  }

  public Person(int id, String firstName, String lastName, String email)
  {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof Person))
    {
      return false;
    }
    Person p = (Person) o;
    return id == p.id && same(firstName, p.firstName) && same(lastName, p.lastName)
        && same(email, p.email);
  }

  public int hashCode()
  {
    // Equal persons always share an id, so hashing on the id alone stays consistent with equals.
    return id;
  }

  private static boolean same(String a, String b)
  {
    return (a == null) ? b == null : a.equals(b);
  }
}
