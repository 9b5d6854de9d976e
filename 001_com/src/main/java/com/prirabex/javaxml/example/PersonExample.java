package com.prirabex.javaxml.example;

import com.prirabex.javaxml.DeserializerException;
import com.prirabex.javaxml.NoImplementationException;
import com.prirabex.javaxml.ObjectTransformer;
import com.prirabex.javaxml.ObjectTransformerFactory;
import com.prirabex.javaxml.SerializerException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Demonstrates how to serialize and deserialize an object to an XML document.
 *
 */
public class PersonExample
{
  /**
   * Creates a {@link Person} object, serializes it to 'fred.xml',
   * deserializes it and assures that
   * original and deserialized object are equal.
   */
  public static void main(String[] args)
  {
    // get the orginal, a serializable object
    Person p = new Person(101, "Fred", "Feuerstein", "fred@mail.example");

    // The omit_* properties set below are never reset, so they stay set on trans for the OrgMember
    // schema and transform calls.
    FileOutputStream out = null;
    FileInputStream in = null;
    try
    {
      // get a transformer implementation
      ObjectTransformer trans = ObjectTransformerFactory.getInstance()
          .getImplementation();
      
      // set some properties for transformation
      trans.setProperty("indent", "yes");

      // serialize it
      out = new FileOutputStream("fred.xml");
      trans.serialize(p, new StreamResult(out));
      // The file is closed before it is reopened for reading below.
      out.close();

      // write the xml schema file Person.xsd
      out = new FileOutputStream("Person.xsd");
      trans.writeXMLSchema(Person.class, new StreamResult(out));
      out.close();

      // now, deserialize it
      in = new FileInputStream("fred.xml");
      // The OK check relies on Person.equals, which decides what counts as a faithful round trip.
      Person p2 = (Person) trans.deserialize(new StreamSource(in));
      in.close();

      // check, if original and deserialized object are "equal"
      if (p.equals(p2))
      {
        System.out.println("OK");
      }
      else
      {
        System.out.println("ERROR");
      }
      
      // demonstrate the use of some properties: 
      // don't output optional ids and don't output attributes implementing
      // data types
      trans.setProperty("omit_xsi_nil", "true");
      trans.setProperty("omit_xsi_type", "true");
      trans.setProperty("omit_id", "true");
      out = new FileOutputStream("fred_short.xml");
      trans.serialize(p, new StreamResult(out));
      out.close();
      in = new FileInputStream("fred_short.xml");
      p2 = (Person) trans.deserialize(new StreamSource(in));
      in.close();
      
      if (p.equals(p2))
      {
        System.out.println("OK again");
      }
      else
      {
        System.out.println("ERROR 2");
      }
      
      // write the xml schema file OrgMember.xsd
      out = new FileOutputStream("OrgMember.xsd");
      trans.writeXMLSchema(OrgMember.class, new StreamResult(out));
      out.close();

      // getSystemResourceAsStream returns null if the stylesheet is not on the classpath. The
      // postprocessor must be set before transform, which applies it to p.
      trans.setPostprocessorInstruction(new StreamSource(
        ClassLoader.getSystemResourceAsStream(
            "com/prirabex/javaxml/example/Person2OrgMember.xsl")));
      // The cast assumes the stylesheet yields an OrgMember; otherwise ClassCastException, which
      // none of the catch blocks handle.
      OrgMember member = (OrgMember) trans.transform(p);
      
      System.out.println(member);
    }
    catch (NoImplementationException e)
    {
      System.err.println(e);
    }
    catch (SerializerException e)
    {
      System.err.println(e);
    }
    catch (DeserializerException e)
    {
      System.err.println(e);
    }
    catch (IOException e)
    {
      System.err.println(e);
    }
    finally
    {
      // closes a stream that an error left open; closing a closed one does nothing
      try { out.close(); } catch (Exception e) { }
      try { in.close(); } catch (Exception e) { }
    }
    
    
  }

}
