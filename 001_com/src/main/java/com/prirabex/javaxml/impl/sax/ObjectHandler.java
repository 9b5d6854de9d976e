/*
 * Rebuilds an object graph from SAX events. startElement pushes a Frame for each element,
 * characters gathers text into the top frame, and endElement pops it, parses gathered text and
 * attaches the value to the parent frame's object. A child's field is found by matching its local
 * name against the parent class's serialized fields, while children of a Collection are added to
 * it. Objects with an id are recorded so that later ref elements reuse the same instance, and the
 * frame popped last, the root's, becomes the result.
 */
package com.prirabex.javaxml.impl.sax;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds the object graph of the XML written by ObjectTransformerSAXImpl.
 */
class ObjectHandler extends DefaultHandler
{
  /**
   * An open element: the field it sets (null for the root and collection items), its value,
   * and for a data type the type and the text read so far.
   */
  private static class Frame
  {
    Field field;
    Object value;
    Class type;
    StringBuffer text;
  }

  private Stack _stack = new Stack();

  /**
   * Objects by their id, for refs.
   */
  private Hashtable _ids = new Hashtable();

  private Object _result;


  public Object getResult()
  {
    return _result;
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    try
    {
      Frame f = new Frame();
      // declared stays Object for the root and for collection items, so their data types fall back
      // to xsi:type or String.
      Class declared = Object.class;
      if (!_stack.isEmpty())
      {
        Object parent = ((Frame) _stack.peek()).value;
        if (!(parent instanceof Collection))
        {
          Vector fields = ObjectTransformerSAXImpl.fields(parent.getClass());
          for (int i = 0; i < fields.size(); i++)
          {
            // There is no break, so when a superclass and a subclass both have a field of this
            // name, the later one in the list, the subclass's, is used.
            if (((Field) fields.elementAt(i)).getName().equals(localName))
            {
              f.field = (Field) fields.elementAt(i);
            }
          }
          if (f.field == null)
          {
            throw new SAXException("No field " + localName + " in " + parent.getClass().getName());
          }
          declared = f.field.getType();
        }
      }
      String type = atts.getValue(ObjectTransformerSAXImpl.XSI, "type");
      if (atts.getValue("ref") != null)
      {
        // A ref resolves only to an id recorded earlier in the document; an unknown id gives null.
        f.value = _ids.get(atts.getValue("ref"));
      }
      else if (atts.getValue("class") != null)
      {
        f.value = ObjectTransformerSAXImpl.newInstance(Class.forName(atts.getValue("class")));
        if (atts.getValue("id") != null)
        {
          // The object is recorded before its children are read, so a ref inside its own subtree,
          // as in a cycle, finds it.
          _ids.put(atts.getValue("id"), f.value);
        }
      }
      else if (!"true".equals(atts.getValue(ObjectTransformerSAXImpl.XSI, "nil")))
      {
        // a data type: the field's type decides, else xsi:type, else String
        f.type = (ObjectTransformerSAXImpl.indexOf(declared) >= 0) ? declared
            : (type != null) ? ObjectTransformerSAXImpl.fromXsd(type) : String.class;
        f.text = new StringBuffer();
      }
      _stack.push(f);
    }
    catch (SAXException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new SAXException(e.toString());
    }
  }

  public void characters(char[] ch, int start, int length)
  {
    // Text can come in several calls, hence the appending; frames without a buffer, such as
    // objects, ignore the whitespace between their child elements.
    Frame f = (Frame) _stack.peek();
    if (f.text != null)
    {
      f.text.append(ch, start, length);
    }
  }

  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    Frame f = (Frame) _stack.pop();
    try
    {
      if (f.text != null)
      {
        // Frames for ref, class or nil have no buffer and keep their value; an empty data-type
        // element parses its empty text.
        f.value = ObjectTransformerSAXImpl.parse(f.type, f.text.toString());
      }
      if (_stack.isEmpty())
      {
        _result = f.value;
      }
      else if (f.field == null)
      {
        ((Collection) ((Frame) _stack.peek()).value).add(f.value);
      }
      else
      {
        f.field.set(((Frame) _stack.peek()).value, f.value);
      }
    }
    catch (Exception e)
    {
      throw new SAXException(e.toString());
    }
  }
}
