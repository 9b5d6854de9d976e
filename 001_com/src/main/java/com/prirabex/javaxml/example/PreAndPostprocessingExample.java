package com.prirabex.javaxml.example;

import com.prirabex.javaxml.ObjectTransformer;
import com.prirabex.javaxml.ObjectTransformerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.transform.stream.StreamSource;

/**
 * Demonstrates the use of pre- and postprocessing instructions.
 * Firstly, the XML is transformed by an instruction before parsing. Secondly,
 * a resulting object graph will be transformed by an instruction before serialization.
 *
 */
public class PreAndPostprocessingExample
{
  /**
   * The XML instance doc to be parsed "in"
   */
  private static final String xmlInRes = "com/prirabex/javaxml/example/Items.xml";
  
  /**
   * The XSLT file to be applied to the document before parsing.
   */
  private static final String xslPreRes = "com/prirabex/javaxml/example/PreItems.xsl";
  
  /**
   * The XSLT file to be applied to the object graph before serialization.
   */
  private static final String xslPostRes = "com/prirabex/javaxml/example/PostItems.xsl";

  /**
   * Example for pre and postprocessing instructions.
   *
   */
  public static void main(String[] args)
  {
    // Both stylesheets must be set before deserialize and serialize, which apply them. A missing
    // resource gives a null stream.
    try
    {
      // get a transformer implementation
      ObjectTransformer trans = ObjectTransformerFactory.getInstance()
          .getImplementation();
      
      // set some properties for transformation
      trans.setProperty("indent", "yes");
      
      // set the preprocessing instruction
      trans.setPreprocessorInstruction(new StreamSource(
            ClassLoader.getSystemResourceAsStream(xslPreRes)));
      
      // set the postprocessing instruction
      trans.setPostprocessorInstruction(new StreamSource(
            ClassLoader.getSystemResourceAsStream(xslPostRes)));
      
      // deserialize the instance doc into an object graph
      Collection in = (Collection) trans.deserialize(new StreamSource(
              ClassLoader.getSystemResourceAsStream(xmlInRes)));
      
      // now do the changes for the output via java code
      Collection out = new ArrayList();
      // in comes from Items.xml after the preprocessor stylesheet; each element must be a String
      // or the cast below throws.
      Iterator it = in.iterator();
      while (it.hasNext())
      {
        String item = (String) it.next();
        out.add(firstUp(item));
      }
      
      // now serialize our processed stuff
      System.out.println(trans.serializeToString(out));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }
  
  /**
   * Capitalizes the first character of a string.
   * 
   * @return the new string
   */
  private static String firstUp(String s)
  {
    try
    {
      // For example "apple" becomes "Apple"; toUpperCase uses the default locale.
      StringBuffer sb = new StringBuffer(s.substring(0,1).toUpperCase());
      sb.append(s.substring(1));
      return sb.toString();
    }
    catch (Exception ex)
    {
      // An empty string makes substring(0,1) throw, and null throws too; either way s is returned
      // unchanged.
      return s;
    }
  }

}
