/*
 * Collects the plain text of an HTML file. The constructor parses it with the Swing parser, tags
 * are ignored, and each text run is appended followed by a space.
 */
package com.evleria.kbtextbox.docreaders;

import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.text.html.parser.Parser;
import javax.swing.text.html.parser.TagElement;

public class HTML
    extends Parser   {

  public HTML(String f) {
    super(new MyDTD());
    parse(f);
  }

  protected void handleStartTag(TagElement tag) {
  }

  protected void handleEndTag(TagElement tag) {
  }

  protected void handleText(char[] text) {
    sb.append(text);
    sb.append(" ");
  }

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

  /**
   * Initialized before the constructor body's parse call, since field initializers run right after
   * super().
   */
  private StringBuffer sb = new StringBuffer(512);
  public String getText() { return sb.toString(); }
}
