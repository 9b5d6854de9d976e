/*
 * Empty DTD named "html" that the HTML reader's parser starts from.
 */
package com.evleria.kbtextbox.docreaders;

import javax.swing.text.html.parser.DTD;

class MyDTD
    extends DTD    {

  public MyDTD() {
     super("html");
  }
}
