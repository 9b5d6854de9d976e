/*
 * Runs the tagging, name, key phrase and summary demos with standard output captured, and checks
 * the matching API calls directly on small texts.
 */
package com.evleria.kbtextmaster.demo;

import static org.junit.Assert.*;

import com.branetor.data.ScoredList;
import com.evleria.kbtextmaster.api.API;
import java.io.*;
import org.junit.*;

public class TaggingDemosTest {
  /**
   * A fresh buffer per test means each test sees only its own demo's output.
   */
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  PrintStream old = System.out;
  /**
   * Redirection happens before each test and is undone after it, so a failing assert still
   * restores the console.
   */
  @Before public void capture() { System.setOut(new PrintStream(out)); }
  @After public void restore() { System.setOut(old); }

  @Test public void taggerDemo() throws Exception {
    TaggerDemo.main(null);
    String s = out.toString();
    // The demo prints one word per line with a tab, a colon and its tag.
    assertTrue(s.contains("President\t: NNP\nGeorge\t: NNP") && s.contains("They\t: PRP")
        && s.contains("foreign\t: JJ\ntrade\t: NN\nissues\t: NNS\n.\t: .\n"));
    API api = new API();
    String[] w = api.getWordTokens("He ran home.");
    // getWordTags returns one tag per token in getWordTokens' order.
    assertEquals("[PRP, VBD, NN, .]", java.util.Arrays.asList(api.getWordTags(w)).toString());
  }

  @Test public void humanAndPlaceNames() throws Exception {
    HumanAndPlaceNames.main(null);
    assertTrue(out.toString().contains("Human names: President George Bush, President Fox\n"
        + "Place names: Mexico, India, China\n human name using access APIs: President George Bush : 2"));
    // The token-array form of getHumanAndPlaceNames must find the titled name and the place with a
    // count of one each.
    ScoredList[] n = new API().getHumanAndPlaceNames(new String[] {"Mrs.", "Jones", "saw", "Ohio"});
    assertEquals("Mrs. Jones/1", n[0].toString());
    assertEquals("Ohio/1", n[1].toString());
  }

  @Test public void getKeyPhrases() throws Exception {
    GetKeyPhrases.main(null);
    // The demo's top phrase is printed first with its score of 10.
    assertTrue(out.toString().trim().startsWith("President Bush\t: 10\n"));
    API api = new API();
    String t = "Mr. Smith met Mr. Jones. He sold a car.";
    // The boolean argument changes which phrase ranks first for the same text: Mr. Smith with
    // false, Mr. Jones with true.
    assertEquals("Mr. Smith", api.getKeyPhrases(t, false).getPhrase(0));
    assertEquals("Mr. Jones", api.getKeyPhrases(t, true).getPhrase(0));
  }

  @Test public void getSummary() throws Exception {
    GetSummary.main(null);
    String s = out.toString();
    // Text before "Summary: " is dropped so the checks look only at the summary line.
    s = s.substring(s.indexOf("Summary: "));
    assertTrue(s.startsWith("Summary: President Bush and") && s.endsWith("in China.\n") && !s.contains("George"));
    // The two oil sentences are kept and the unrelated "We ate." is left out.
    assertEquals("Oil prices rose. Oil prices fell in Texas.",
        new API().getSummary("Oil prices rose. Oil prices fell in Texas. We ate."));
  }
}
