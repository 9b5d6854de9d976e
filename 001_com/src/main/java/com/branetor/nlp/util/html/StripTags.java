/*
 * Prints an HTML file's structure to standard output: the inherited Swing parser reads the file
 * and calls back on each start tag, end tag and text run. Each callback prints one line, plus one
 * line per attribute value held by the tag's element definition.
 */
package com.branetor.nlp.util.html;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Enumeration;

import javax.swing.text.html.parser.AttributeList;
import javax.swing.text.html.parser.Element;
import javax.swing.text.html.parser.Parser;
import javax.swing.text.html.parser.TagElement;

public class StripTags
    extends Parser {

  public StripTags() {
    super(new MyDTD());
  }

  protected void handleStartTag(TagElement tag) {
    Element e = tag.getElement();
    System.out.println("start tag: " + e);
    // Elements without declared attributes give null here.
    AttributeList alist = e.getAttributes();
    if (alist != null) {
      Enumeration values = alist.getValues();
      while (values.hasMoreElements()) {
        Object o = values.nextElement();
        System.out.println("  attribute: " + o);
      }
    }
  }

  protected void handleEndTag(TagElement tag) {
    Element e = tag.getElement();
        System.out.println("end tag: " + e);
        AttributeList alist = e.getAttributes();
        if (alist != null) {
          Enumeration values = alist.getValues();
          while (values.hasMoreElements()) {
            Object o = values.nextElement();
            System.out.println("  attribute: " + o);
          }
        }
  }

  protected void handleText(char[] text) {
    System.out.println("handle text: " + new String(text));
  }

  /**
   * Opens the named file for the inherited reader-based parse; any failure, including a missing
   * file, is printed rather than thrown.
   */
  protected void parse(String f) {
    try {
      FileReader fr = new FileReader(f);
      BufferedReader br = new BufferedReader(fr);
      super.parse(br);
    }
    catch (Exception e) {
      System.out.println("filter: error: " + e);
      e.printStackTrace();
    }
  }
}
