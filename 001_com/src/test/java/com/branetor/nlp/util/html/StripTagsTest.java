/*
 * Runs StripTags on a sample HTML file with standard output captured and checks the printed
 * sequence of start tags, text and end tags.
 */
package com.branetor.nlp.util.html;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;

import org.junit.Test;

public class StripTagsTest {
  @Test public void printsTagsAndText() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setOut(new PrintStream(b));
    try {
      // The path is relative to the working directory, so the test must run from a directory next
      // to test-classes.
      new StripTags().parse(new FileReader("../test-classes/docs/sample.html"));
    } finally {
      System.setOut(out);
    }
    String s = b.toString();
    assertTrue(s, s.contains("start tag: title\nhandle text: Harbour\nend tag: title"));
    // Text is reported in chunks cut at the next tag, so the paragraph's first chunk is "The "
    // with its trailing space.
    assertTrue(s, s.contains("start tag: p\nhandle text: The \n"));
  }
}
