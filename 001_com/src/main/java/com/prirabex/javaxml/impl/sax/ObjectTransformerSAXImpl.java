package com.prirabex.javaxml.impl.sax;

import com.prirabex.javaxml.DeserializerException;
import com.prirabex.javaxml.ObjectTransformer;
import com.prirabex.javaxml.SerializerException;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

// SKELETON - to be written (issue: javaxml)
public class ObjectTransformerSAXImpl implements ObjectTransformer {
  public void setProperty(String name, String value) { }
  public void serialize(Object object, Result result) throws SerializerException { throw new SerializerException("todo"); }
  public String serializeToString(Object object) throws SerializerException { throw new SerializerException("todo"); }
  public Object deserialize(Source source) throws DeserializerException { throw new DeserializerException("todo"); }
  public void writeXMLSchema(Class type, Result result) throws SerializerException { throw new SerializerException("todo"); }
  public void setPreprocessorInstruction(Source xsl) { }
  public void setPostprocessorInstruction(Source xsl) { }
  public Object transform(Object object) throws SerializerException, DeserializerException { throw new SerializerException("todo"); }
}
