/*
 * Runs the document programs as separate java processes and checks the files they leave in their
 * home directory. Each process gets the home as a system property and working directory, the docs
 * folder as its argument, and writes all its output to out.txt, which the tests read back.
 */
package com.evleria.kbtextmaster.demo;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

// Each program runs in a new JVM on a fresh home directory.
public class DocumentProgramsTest {
  /**
   * JUnit makes a new instance for each test method, so the nanoTime suffix gives every test its
   * own home and docs folders.
   */
  File home = new File("programs" + System.nanoTime()).getAbsoluteFile(), dir = new File(home, "docs");

  /**
   * Uses the current JVM's java binary and class path so the child sees the same classes, and
   * merges standard error into out.txt.
   */
  Process start(Class c) throws Exception {
    home.mkdirs();
    ProcessBuilder pb = new ProcessBuilder(new String[] {System.getProperty("java.home") + "/bin/java",
        "-cp", System.getProperty("java.class.path"), "-DKBtestmaster_home_directory=" + home, c.getName(), dir.getPath()});
    return pb.directory(home).redirectErrorStream(true).redirectOutput(new File(home, "out.txt")).start();
  }

  String read(String name) throws Exception {
    return new String(Files.readAllBytes(new File(home, name).toPath()));
  }

  void write(String name, String text) throws Exception {
    dir.mkdirs();
    Files.write(new File(dir, name).toPath(), text.getBytes());
  }

  String runClusteredDocumentsToXML() throws Exception {
    // Waiting for exit guarantees out.txt is complete before it is read.
    start(ClusteredDocumentsToXML.class).waitFor();
    return read("out.txt");
  }

  @Test public void clusteredDocumentsToXmlAddsOnlyNewFilesAfterRestart() throws Exception {
    write("a.txt", "zebra zebra zebra quokka quokka quokka");
    write("b.txt", "zebra zebra quokka quokka quokka lion");
    // Two "adding: " lines split the output into three pieces, one for each of a.txt and b.txt.
    assertEquals(3, runClusteredDocumentsToXML().split("adding: ").length);
    write("c.txt", "zebra zebra zebra lion lion");
    String out = runClusteredDocumentsToXML();
    // Only c.txt is new in the second run, so state kept in the home directory must stop a.txt and
    // b.txt from being added again.
    assertEquals(out, 2, out.split("adding: ").length);
    assertTrue(out.contains("adding: " + dir + "/c.txt"));
    String xml = read("test_cluster_output.xml");
    // b.txt shares most of its words with a.txt, so a.txt must be the first similar document
    // listed under b.txt.
    assertTrue(xml, xml.contains("<document filePath=\"" + dir + "/b.txt\">\n   <similar_document filePath=\"" + dir + "/a.txt\""));
    assertTrue(xml, xml.contains("<document filePath=\"" + dir + "/c.txt\">\n   <similar_document"));
  }

  @Test public void documentDirectoryManagerAddsDroppedFile() throws Exception {
    Process p = start(DocumentDirectoryManager.class);
    try {
      write("new.txt", "A document dropped into the folder.");
      String want = "SimilarDocument.addNewDocument(" + dir + "/new.txt)";
      // Polls out.txt every half second, up to 240 times or two minutes, for the line saying the
      // dropped file was added.
      for (int i = 0; i < 240 && !read("out.txt").contains(want); i++) Thread.sleep(500);
      assertTrue(read("out.txt").contains(want));
      // The program must also have built its Lucene index under data/LUCENE in the home directory.
      assertTrue(new File(home, "data/LUCENE/segments").exists());
    } finally {
      // Stopping the process in finally ends the watcher whether or not the checks pass.
      p.destroy();
    }
  }
}
