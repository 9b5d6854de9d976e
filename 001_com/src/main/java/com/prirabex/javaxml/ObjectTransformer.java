package com.prirabex.javaxml;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * Transforms object graphs to XML and back.
 * Get an implementation from {@link ObjectTransformerFactory}.
 */
public interface ObjectTransformer
{
  /**
   * Sets an output property: "indent" ("yes" indents the output);
   * "omit_xsi_nil", "omit_xsi_type", "omit_id" ("true" leaves out the xsi:nil attributes
   * of null fields, the xsi:type attributes of data types, the optional object ids).
   */
  public void setProperty(String name, String value);

  /**
   * Serializes an object graph to XML.
   */
  public void serialize(Object object, Result result) throws SerializerException;

  /**
   * Serializes an object graph to an XML string.
   */
  public String serializeToString(Object object) throws SerializerException;

  /**
   * Builds an object graph from XML.
   */
  public Object deserialize(Source source) throws DeserializerException;

  /**
   * Writes an XML Schema of the serialized form of objects of the given class.
   */
  public void writeXMLSchema(Class type, Result result) throws SerializerException;

  /**
   * Sets an XSLT stylesheet applied to the XML before deserialize reads it; null for none.
   */
  public void setPreprocessorInstruction(Source xsl);

  /**
   * Sets an XSLT stylesheet applied to the serialized XML before it is written out; null for none.
   */
  public void setPostprocessorInstruction(Source xsl);

  /**
   * Serializes an object, applies the postprocessor and deserializes the result.
   *
   * @return the new object
   */
  public Object transform(Object object) throws SerializerException, DeserializerException;
}
