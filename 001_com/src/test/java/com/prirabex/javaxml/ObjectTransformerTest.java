/*
 * Checks ObjectTransformer round trips between objects and XML: the two example programs' output
 * and files, null fields, shared references in lists, the properties that omit xsi:nil, xsi:type
 * and id, and the exceptions for bad input. Every test takes its transformer from
 * ObjectTransformerFactory, and properties set on one are set only after earlier checks on it have
 * run.
 */
package com.prirabex.javaxml;

import static org.junit.Assert.*;

import com.prirabex.javaxml.example.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.*;
import org.junit.Test;

public class ObjectTransformerTest
{
  /**
   * Invokes a class's static main by reflection and returns what it printed, with auto-flush on so
   * nothing stays buffered when the stream is swapped back.
   */
  static String run(Class main) throws Exception
  {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try
    {
      // The cast to Object passes the empty array as main's single argument instead of spreading
      // it as the reflective varargs.
      main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }
    finally
    {
      System.setOut(old);
    }
    return buf.toString();
  }

  // run in target/test-run, where the files land
  @Test public void personExample() throws Exception
  {
    assertEquals("OK\nOK again\nOrgMember[memberNo=101, name=Fred Feuerstein, email=fred@mail.example]\n",
        run(PersonExample.class));
    // The full form marks element types with xsi:type, while the short form must lack types, nil
    // markers and id attributes.
    assertTrue(new String(Files.readAllBytes(Paths.get("fred.xml"))).contains("xsi:type=\"xsd:int\""));
    String s = new String(Files.readAllBytes(Paths.get("fred_short.xml")));
    assertFalse(s, s.contains("xsi:type") || s.contains("xsi:nil") || s.contains(" id="));
    assertTrue(new File("OrgMember.xsd").exists());
    // Both the full and the short XML must validate against the Person.xsd the example wrote.
    Validator v = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
        .newSchema(new File("Person.xsd")).newValidator();
    v.validate(new StreamSource(new File("fred.xml")));
    v.validate(new StreamSource(new File("fred_short.xml")));
  }

  @Test public void preAndPostprocessingExample() throws Exception
  {
    assertEquals("<items>\n  <entry>Apple</entry>\n  <entry>Banana</entry>\n  <entry>Cherry</entry>\n</items>\n\n",
        run(PreAndPostprocessingExample.class));
  }

  @Test public void nullEmail() throws Exception
  {
    ObjectTransformer t = ObjectTransformerFactory.getInstance().getImplementation();
    Person p = new Person(7, "Wilma", "Feuerstein", null);
    // A null email is written as an empty element marked xsi:nil, and still reads back to an equal
    // Person.
    assertTrue(t.serializeToString(p).contains("<email xsi:nil=\"true\"/>"));
    assertEquals(p, t.transform(p));
    t.setProperty("omit_xsi_nil", "true");
    // With omit_xsi_nil the element disappears entirely, and reading it back must still give a
    // null email.
    assertFalse(t.serializeToString(p).contains("email"));
    assertEquals(p, t.transform(p));
  }

  @Test public void collectionAndRefs() throws Exception
  {
    ObjectTransformer t = ObjectTransformerFactory.getInstance().getImplementation();
    Person p = new Person(1, "A", "B", "c");
    // The list holds the same Person twice, a null, a Long and a String, covering shared
    // references, nulls and several value types.
    List l = new ArrayList(Arrays.asList(new Object[] {p, p, null, new Long(3), "s"}));
    List r = (List) t.transform(l);
    assertEquals(l, r);
    // The two entries must come back as one object, not two equal copies.
    assertSame(r.get(0), r.get(1));
    t.setProperty("omit_xsi_type", "true");
    t.setProperty("omit_id", "true");
    // Without types and ids only equality is checked, not shared identity.
    assertEquals(l, t.transform(l));
  }

  @Test public void errors() throws Exception
  {
    ObjectTransformer t = ObjectTransformerFactory.getInstance().getImplementation();
    String person = "<P class=\"com.prirabex.javaxml.example.Person\">";
    // Each input must fail: unclosed XML, an unknown class, an age element, an id that is not a
    // number, and an id marked nil.
    String[] bad = {"<P", "<P class=\"no.Such\"/>", person + "<age>1</age></P>", person + "<id>x</id></P>",
        person + "<id xsi:nil=\"true\" xmlns:xsi=\"" + XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI + "\"/></P>"};
    for (int i = 0; i < bad.length; i++)
    {
      try
      {
        t.deserialize(new StreamSource(new StringReader(bad[i])));
        fail(bad[i]);
      }
      catch (DeserializerException e)
      {
      }
    }
    // After setting the bare <x/> as postprocessor instruction, serializing must fail with
    // SerializerException rather than return output.
    t.setPostprocessorInstruction(new StreamSource(new StringReader("<x/>")));
    try
    {
      t.serializeToString("a");
      fail();
    }
    catch (SerializerException e)
    {
    }
  }
}
