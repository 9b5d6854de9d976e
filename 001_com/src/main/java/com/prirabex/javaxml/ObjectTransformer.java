package com.prirabex.javaxml;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

// SKELETON - to be written (issue: javaxml)
public interface ObjectTransformer {
  void setProperty(String name, String value);
  void serialize(Object object, Result result) throws SerializerException;
  String serializeToString(Object object) throws SerializerException;
  Object deserialize(Source source) throws DeserializerException;
  void writeXMLSchema(Class type, Result result) throws SerializerException;
  void setPreprocessorInstruction(Source xsl);
  void setPostprocessorInstruction(Source xsl);
  Object transform(Object object) throws SerializerException, DeserializerException;
}
