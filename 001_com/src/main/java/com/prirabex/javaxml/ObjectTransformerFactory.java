package com.prirabex.javaxml;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This factory class creates an instance of an implementation of the interface
 * ObjectTransformer depending on the classpath.
 */
public class ObjectTransformerFactory
{
  private static Log _log = LogFactory.getLog(ObjectTransformerFactory.class);

  /**
   * The name of the default implementation class.
   */
  private static final String DEFAULT_TRANSFORMER_IMPL = 
    "com.prirabex.javaxml.impl.sax.ObjectTransformerSAXImpl";

  /**
   * The one and only factory.
   */
  private static ObjectTransformerFactory _theFactory;


  /**
   * The implementation class. Null, if no implementation was found.
   */
  private Class _transformerImplClass;


  /**
   * Constructor.
   * Loads the default SAX implementation
   * "com.prirabex.javaxml.impl.sax.ObjectTransformerSAXImpl".
   */
  private ObjectTransformerFactory()
  {
    String className = DEFAULT_TRANSFORMER_IMPL;

    // load the class
    try
    {
      // A missing class is only logged; _transformerImplClass stays null and getImplementation
      // reports it instead.
      _transformerImplClass = Class.forName(className);

    }
    catch (ClassNotFoundException ce)
    {
      _log.error("Transformer implementation class not found: " + className);
    }
  }


  /**
   * Provides access to the one and only transformer factory.
   *
   * @return the factory.
   */
  public static synchronized ObjectTransformerFactory getInstance()
  {
    // synchronized keeps concurrent first calls from building two factories.
    if (_theFactory == null)
    {
      _theFactory = new ObjectTransformerFactory();
    }
    return _theFactory;
  }


  /**
   * Creates an implementation of ObjectTransformer depending on the class path.
   *
   * @return the transformer
   * @throws NoImplementationException if no implementation is available.
   */
  public ObjectTransformer getImplementation() throws NoImplementationException
  {
    if (_transformerImplClass == null)
    {
      throw new NoImplementationException(
          "No Transformer implementation found.");
    }
    try
    {
      // Each call returns a new instance; the class needs an accessible no-argument constructor
      // and must implement ObjectTransformer, or a ClassCastException follows.
      return (ObjectTransformer) _transformerImplClass.newInstance();
    }
    catch (InstantiationException e)
    {
      throw new NoImplementationException(e.toString());
    }
    catch (IllegalAccessException e)
    {
      throw new NoImplementationException(e.toString());
    }
  }

}
