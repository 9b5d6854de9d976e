/*
 * Exercises the API against files and in-memory texts: text extraction for each file type, the
 * index with search and delete, document clusters, and two demo programs. The index and cluster
 * are shared by every test and persist on disk, so every path made up here starts with the per-run
 * prefix R, and checks allow for documents left by earlier runs. Search results arrive through the
 * H handler, keyed by file path.
 */
package com.evleria.kbtextmaster.api;

import static org.junit.Assert.*;

import com.branetor.data.ScoredList;
import com.evleria.kbtextmaster.demo.DocumentSearch;
import com.evleria.kbtextmaster.test.TestAddDocIndexSearch;

import java.io.*;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.Test;

public class DocumentsTest {
  /**
   * One API instance serves all tests, so documents added by one test may show up in another's
   * results.
   */
  static API api = new API();
  static String R = "/run" + System.currentTimeMillis(); // the index and cluster outlive a run

  /**
   * Absolute paths are used because they are the keys the index and cluster report back.
   */
  static String doc(String name) {
    return new File("../test-classes/docs/" + name).getAbsolutePath();
  }

  /**
   * Stores each hit under its file path as the handler's arguments minus the score s, so slot 0 is
   * q, 2 is su, 4 and 5 are pe and pl, 6 is t and 7 is h.
   */
  static class H implements ISearchResultsHandler {
    Hashtable hits = new Hashtable();
    public void process(String q, float s, String f, String su, String c, String pe, String pl, String t, String h) {
      hits.put(f, new String[] {q, f, su, c, pe, pl, t, h});
    }
  }

  /**
   * Calls a class's static main by reflection with the given string as standard input and captures
   * what it prints; both streams are restored in finally.
   */
  static String main(Class c, String in) throws Exception {
    PrintStream out = System.out;
    InputStream stdin = System.in;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setOut(new PrintStream(b));
    System.setIn(new ByteArrayInputStream(in.getBytes()));
    try {
      c.getMethod("main", new Class[] {String[].class}).invoke(null, new Object[] {new String[0]});
    } finally {
      System.setOut(out);
      System.setIn(stdin);
    }
    return b.toString();
  }

  /**
   * Counts this JVM's open file descriptors, which works only where /proc exists, as on Linux.
   */
  static int openFiles() {
    return new File("/proc/self/fd").list().length;
  }

  @Test public void readersByExtension() throws Exception {
    String[] ext = {"txt", "doc", "ppt", "sxw", "abw", "html", "pdf"};
    int open = 0;
    // Two rounds let the second one measure descriptors after the libraries have loaded.
    for (int n = 0; n < 2; n++) {
      if (n == 1) open = openFiles(); // the libraries' jars are open after the first round
      for (int i = 0; i < ext.length; i++) {
        assertTrue(ext[i], api.getText(doc("sample." + ext[i])).contains("reader fixture tells of"));
      }
    }
    assertTrue(openFiles() <= open); // no reader leaves its file open
    // A Writer file lacking a doctype must still yield its text.
    assertTrue(api.getText(doc("nodoctype.sxw")).contains("reader fixture tells of no doctype."));
  }

  @Test public void indexAddSearchDelete() throws Exception {
    String q = R + "/xylophone", t = "Mr. John Smith played the xylophone in Paris. The xylophone was loud.";
    assertTrue(api.addDocumentToIndex(doc("sample.txt")));
    assertTrue(api.addDocumentToIndex(q, t));
    assertTrue(api.getAllFilePathsInIndex().contains(doc("sample.txt")));
    // The count is taken after one listing, so a second listing must not leave more files open.
    int open = openFiles();
    assertTrue(api.getAllFilePathsInIndex().contains(q));
    assertTrue(openFiles() <= open);
    H h = new H();
    api.doSearch(h, "xylophone", true);
    String[] r = (String[]) h.hits.get(q);
    ScoredList[] n = api.getHumanAndPlaceNames(t);
    // Search results must carry the same summary, human names, place names and text that the API
    // computes for the text directly.
    assertArrayEquals(new String[] {"xylophone", api.getSummary(t), n[0].getValuesAsString(), n[1].getValuesAsString(), t},
        new String[] {r[0], r[2], r[4], r[5], r[6]});
    // The categories in slot 3 are only required to be present.
    assertNotNull(r[3]);
    assertTrue(r[7].contains("the <font color=\"green\">xylophone</font> in"));
    h = new H();
    api.getDocumentDataFromIndex(h, q);
    assertEquals(t, ((String[]) h.hits.get(q))[6]);
    // After deletion the same search must no longer return the document.
    api.deleteDocumentFromIndexAtFilePath(q);
    h = new H();
    api.doSearch(h, "xylophone", true);
    assertFalse(h.hits.containsKey(q));
  }

  /**
   * Adds one file and three texts to the cluster and checks that similar documents come back best
   * first.
   */
  @Test public void clusterSimilarDocumentsBestFirst() throws Exception {
    String[] p = {R + "/one", R + "/two", R + "/three"};
    api.addDocumentToCluster(doc("sample.abw"));
    api.addDocumentToCluster(p[0], "zebra zebra quokka");
    api.addDocumentToCluster(p[1], "zebra zebra zebra quokka quokka quokka");
    api.addDocumentToCluster(p[2], "zebra zebra zebra quokka quokka quokka");
    assertTrue(api.isDocumentInCluster(doc("sample.abw")) && api.isDocumentInCluster(p[2]));
    assertFalse(api.isDocumentInCluster(R + "/none"));
    // p[1] has the same words and counts as p[2] while p[0] only has the same words, so p[1] must
    // appear before p[0].
    String s = api.getSimilarDocuments(p[2]).getValuesAsString(); // earlier runs' documents may be there too
    assertTrue(s, s.indexOf(p[1]) > -1 && s.indexOf(p[1]) < s.indexOf(p[0]));
    // The XML lands in the working directory and lists each document with its similar documents
    // nested under it.
    api.saveClusteredDocumentsToXml("clusters.xml");
    String xml = new String(Files.readAllBytes(new File("clusters.xml").toPath()));
    assertTrue(xml.contains("<document filePath=\"" + p[2] + "\">\n   <similar_document filePath="));
  }

  /**
   * Feeds the query "kumquat" to DocumentSearch on standard input and checks that it prints the
   * hit, its highlighted sentence and the similar document q.
   */
  @Test public void documentSearchPrintsHitsAndSimilarDocuments() throws Exception {
    String p = R + "/kumquat1", q = R + "/kumquat2", t = "Kumquat trees grow. The kumquat orchard is old.";
    api.addDocumentToIndex(p, t);
    api.addDocumentToCluster(p, t);
    api.addDocumentToCluster(q, "kumquat kumquat orchard orchard");
    String out = main(DocumentSearch.class, "kumquat\n");
    assertTrue(out.contains("filePath: " + p));
    assertTrue(out.contains("hilighted HTML: The <font color=\"green\">kumquat</font> orchard is old."));
    assertTrue(out.contains("\t: " + q));
  }

  /**
   * Only expects the short text indexed here to be printed in full by the demo.
   */
  @Test public void testAddDocIndexSearchShowsShortText() throws Exception {
    api.addDocumentToIndex(R + "/short", "Semantic Web notes.");
    assertTrue(main(TestAddDocIndexSearch.class, "").contains("text: Semantic Web notes.\n"));
  }
}
