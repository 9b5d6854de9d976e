package com.prirabex.javaxml.impl.sax;

import com.prirabex.javaxml.DeserializerException;
import com.prirabex.javaxml.ObjectTransformer;
import com.prirabex.javaxml.SerializerException;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ObjectTransformer that writes object graphs through a DOM tree and reads them back with
 * a SAX handler ({@link ObjectHandler}).
 * <p>
 * The format: an element per object, named after its class for the root, after the field
 * for fields and "item" for the elements of a Collection. An object's element has a class
 * attribute and an id; an object met again is written as an empty element with a ref to that
 * id. Data types (primitives, their wrappers, String) are text with an xsi:type, null is
 * xsi:nil="true".
 */
public class ObjectTransformerSAXImpl implements ObjectTransformer
{
  static final String XSI = XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI;

  static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

  /**
   * The data types, each wrapper followed by its primitive; XSD_TYPES has their schema types.
   */
  static final Class[] SIMPLE = {String.class, String.class, Integer.class, Integer.TYPE,
    Long.class, Long.TYPE, Short.class, Short.TYPE, Byte.class, Byte.TYPE,
    Boolean.class, Boolean.TYPE, Float.class, Float.TYPE, Double.class, Double.TYPE,
    Character.class, Character.TYPE};

  static final String[] XSD_TYPES = {"string", "int", "long", "short", "byte", "boolean",
    "float", "double", "string"};

  private Properties _props = new Properties();

  private TransformerFactory _tf = TransformerFactory.newInstance();

  /**
   * The stylesheets as set, compiled on first use into _pre and _post.
   */
  private Source _preXsl, _postXsl;

  private Templates _pre, _post;


  public void setProperty(String name, String value)
  {
    _props.setProperty(name, value);
  }

  public void serialize(Object object, Result result) throws SerializerException
  {
    try
    {
      Document doc = newDocument();
      write(doc, doc, (object == null) ? "null" : shortName(object.getClass()), object,
          Object.class, new IdentityHashMap());
      doc.getDocumentElement().setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi", XSI);
      doc.getDocumentElement().setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsd", XSD);
      if (_postXsl != null)
      {
        _post = _tf.newTemplates(_postXsl);
        _postXsl = null;
      }
      output((_post == null) ? _tf.newTransformer() : _post.newTransformer(), doc, result);
    }
    catch (Exception e)
    {
      throw new SerializerException(e.toString());
    }
  }

  public String serializeToString(Object object) throws SerializerException
  {
    StringWriter out = new StringWriter();
    serialize(object, new StreamResult(out));
    return out.toString();
  }

  public Object deserialize(Source source) throws DeserializerException
  {
    try
    {
      if (_preXsl != null)
      {
        _pre = _tf.newTemplates(_preXsl);
        _preXsl = null;
      }
      Transformer t = (_pre == null) ? _tf.newTransformer() : _pre.newTransformer();
      ObjectHandler handler = new ObjectHandler();
      t.transform(source, new SAXResult(handler));
      return handler.getResult();
    }
    catch (Exception e)
    {
      throw new DeserializerException(e.toString());
    }
  }

  public void writeXMLSchema(Class type, Result result) throws SerializerException
  {
    try
    {
      Document doc = newDocument();
      Element schema = add(doc, "schema", null);
      schema.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsd", XSD);
      Element complex = add(add(schema, "element", shortName(type)), "complexType", null);
      Element seq = add(complex, "sequence", null);
      if (Collection.class.isAssignableFrom(type))
      {
        Element e = add(seq, "element", "item");
        e.setAttribute("type", "xsd:anyType");
        e.setAttribute("maxOccurs", "unbounded");
        optional(e);
      }
      else
      {
        Vector fields = fields(type);
        for (int i = 0; i < fields.size(); i++)
        {
          Field f = (Field) fields.elementAt(i);
          Element e = add(seq, "element", f.getName());
          String t = xsdType(f.getType());
          e.setAttribute("type", "xsd:" + ((t == null) ? "anyType" : t));
          if (!f.getType().isPrimitive())
          {
            optional(e);
          }
        }
      }
      Element cls = add(complex, "attribute", "class");
      cls.setAttribute("type", "xsd:string");
      cls.setAttribute("fixed", type.getName());
      cls.setAttribute("use", "required");
      add(complex, "attribute", "id").setAttribute("type", "xsd:ID");
      output(_tf.newTransformer(), doc, result);
    }
    catch (Exception e)
    {
      throw new SerializerException(e.toString());
    }
  }

  public void setPreprocessorInstruction(Source xsl)
  {
    _preXsl = xsl;
    _pre = null;
  }

  public void setPostprocessorInstruction(Source xsl)
  {
    _postXsl = xsl;
    _post = null;
  }

  public Object transform(Object object) throws SerializerException, DeserializerException
  {
    return deserialize(new StreamSource(new StringReader(serializeToString(object))));
  }

  /**
   * Appends the element of a value to parent; declared is the type of the field, else Object.
   */
  private void write(Document doc, Node parent, String name, Object value, Class declared,
    IdentityHashMap ids) throws IllegalAccessException
  {
    Element e = doc.createElementNS(null, name);
    parent.appendChild(e);
    String type = (value == null) ? null : xsdType(value.getClass());
    if (value == null)
    {
      e.setAttributeNS(XSI, "xsi:nil", "true");
    }
    else if (type != null)
    {
      // omit_xsi_type keeps the types that neither the field nor the String default tell
      if (!is("omit_xsi_type") || (value.getClass() != String.class && indexOf(declared) < 0))
      {
        e.setAttributeNS(XSI, "xsi:type", "xsd:" + type);
      }
      e.appendChild(doc.createTextNode(value.toString()));
    }
    else if (ids.containsKey(value))
    {
      e.setAttributeNS(null, "ref", (String) ids.get(value));
    }
    else
    {
      // without ids an object met twice is written twice (and a cycle never ends)
      e.setAttributeNS(null, "class", value.getClass().getName());
      if (!is("omit_id"))
      {
        ids.put(value, "o" + (ids.size() + 1));
        e.setAttributeNS(null, "id", (String) ids.get(value));
      }
      if (value instanceof Collection)
      {
        for (Iterator it = ((Collection) value).iterator(); it.hasNext();)
        {
          write(doc, e, "item", it.next(), Object.class, ids);
        }
      }
      else
      {
        Vector fields = fields(value.getClass());
        for (int i = 0; i < fields.size(); i++)
        {
          Field f = (Field) fields.elementAt(i);
          Object v = f.get(value);
          // omitted null fields stay null in the object made by deserialize
          if (v != null || !is("omit_xsi_nil"))
          {
            write(doc, e, f.getName(), v, f.getType(), ids);
          }
        }
      }
    }
  }

  private boolean is(String property)
  {
    return "true".equals(_props.getProperty(property));
  }

  private void output(Transformer t, Document doc, Result result) throws Exception
  {
    if ("yes".equals(_props.getProperty("indent")))
    {
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
    }
    t.transform(new DOMSource(doc), result);
  }

  private static Document newDocument() throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
  }

  /**
   * Appends an xsd:tag element with the given name attribute (if not null).
   */
  private static Element add(Node parent, String tag, String name)
  {
    Document doc = (parent instanceof Document) ? (Document) parent : parent.getOwnerDocument();
    Element e = doc.createElementNS(XSD, "xsd:" + tag);
    if (name != null)
    {
      e.setAttribute("name", name);
    }
    parent.appendChild(e);
    return e;
  }

  private static void optional(Element e)
  {
    e.setAttribute("minOccurs", "0");
    e.setAttribute("nillable", "true");
  }

  /**
   * The class name without package, the root element's name.
   */
  private static String shortName(Class c)
  {
    return c.getName().substring(c.getName().lastIndexOf('.') + 1).replace('$', '.');
  }

  static int indexOf(Class c)
  {
    for (int i = 0; i < SIMPLE.length; i++)
    {
      if (SIMPLE[i] == c)
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * @return the schema type of a data type, null for other classes.
   */
  static String xsdType(Class c)
  {
    int i = indexOf(c);
    return (i < 0) ? null : XSD_TYPES[i / 2];
  }

  /**
   * @return the wrapper class of an xsi:type such as "xsd:int"; String for unknown types.
   */
  static Class fromXsd(String type)
  {
    type = type.substring(type.indexOf(':') + 1);
    for (int i = 0; i < XSD_TYPES.length; i++)
    {
      if (XSD_TYPES[i].equals(type))
      {
        return SIMPLE[2 * i];
      }
    }
    return String.class;
  }

  /**
   * Converts text to a value of a data type.
   */
  static Object parse(Class c, String s)
  {
    Class w = SIMPLE[indexOf(c) & ~1];
    if (w == Integer.class) return Integer.valueOf(s);
    if (w == Long.class) return Long.valueOf(s);
    if (w == Short.class) return Short.valueOf(s);
    if (w == Byte.class) return Byte.valueOf(s);
    if (w == Boolean.class) return Boolean.valueOf(s);
    if (w == Float.class) return Float.valueOf(s);
    if (w == Double.class) return Double.valueOf(s);
    if (w == Character.class) return new Character(s.charAt(0));
    return s;
  }

  /**
   * @return the serialized fields of a class, non-static and non-transient, superclass
   *   fields first.
   */
  static Vector fields(Class c)
  {
    Vector v = (c.getSuperclass() == null) ? new Vector() : fields(c.getSuperclass());
    Field[] f = c.getDeclaredFields();
    for (int i = 0; i < f.length; i++)
    {
      int m = f[i].getModifiers();
      if (!Modifier.isStatic(m) && !Modifier.isTransient(m))
      {
        f[i].setAccessible(true);
        v.addElement(f[i]);
      }
    }
    return v;
  }

  /**
   * Creates an object with the class's no-argument constructor, which may be private.
   */
  static Object newInstance(Class c) throws Exception
  {
    Constructor k = c.getDeclaredConstructor(new Class[0]);
    k.setAccessible(true);
    return k.newInstance(new Object[0]);
  }
}
