package com.prirabex.javaxml.example;

/**
 * A member of an organisation, made from a {@link Person} by Person2OrgMember.xsl.
 */
public class OrgMember
{
  private int memberNo;

  private String name;

  private String email;


  /**
   * For the deserializer.
   */
  private OrgMember()
  {
  }

  public String toString()
  {
    return "OrgMember[memberNo=" + memberNo + ", name=" + name + ", email=" + email + "]";
  }
}
