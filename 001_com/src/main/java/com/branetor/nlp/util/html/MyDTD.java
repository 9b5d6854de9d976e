/*
 * Empty DTD named "html" that StripTags hands to its parser.
 */
package com.branetor.nlp.util.html;

import javax.swing.text.html.parser.DTD;

public class MyDTD
    extends DTD    {

  public MyDTD() {
     super("html");
  }
}
