/*
 * Drives the rezumai object through the MaxHost example, which reads one message per line from
 * standard input and prints rezumai's replies, and checks summaries, analyses and tokenizer
 * settings. Messages either carry text inline or say "file" to use the file loaded by an earlier
 * "read" in the same run. Each host call starts a new run, so state such as the loaded file or a
 * summary length only lasts within one call.
 */
import static org.junit.Assert.*;

import com.cycling74.max.Atom;
import com.cycling74.max.MaxHost;
import java.io.*;
import org.junit.Test;

public class RezumaiTest {
  /**
   * Four sentences, three of them mentioning the river, with a person, two cities and a season.
   */
  static final String TEXT = "The river Thames flows through London. Boats carry tea along the river."
      + " John Smith lives in Paris. Children skate on the frozen river in winter.";

  // runs the host example on the messages and returns what rezumai printed
  static String host(String messages) throws Exception {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(messages.getBytes()));
    System.setOut(new PrintStream(buf, true));
    try {
      MaxHost.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    return buf.toString();
  }

  /**
   * Writes the text to a file in the working directory and returns its absolute path for the read
   * message.
   */
  static String file(String name, String text) throws IOException {
    FileWriter w = new FileWriter(name);
    w.write(text);
    w.close();
    return new File(name).getAbsolutePath();
  }

  /**
   * Returns only the first line, which is all the checks need.
   */
  static String read(String path) throws IOException {
    BufferedReader r = new BufferedReader(new FileReader(path));
    String s = r.readLine();
    r.close();
    return s;
  }

  @Test
  public void readSummariesAndWrite() throws Exception {
    String txt = file("a.txt", TEXT), saved = new File("sum.txt").getAbsolutePath();
    // Loads the file, prints its fast summary, then writes that summary to sum.txt.
    String out = host("read " + txt + "\nGetFastRezum file\nwrite " + saved + "\n");
    assertTrue(out.contains("\nThe river Thames flows through London.\n"));
    // The saved fast summary begins like the original text.
    assertTrue(TEXT.startsWith(read(saved)));
    out = host("read " + txt + "\nGetPreciseRezum file\nwrite " + saved + "\n");
    String s = read(saved);
    // The first sentence of the saved precise summary must also appear in what was printed.
    assertTrue(s.length() > 0 && out.contains(s.substring(0, s.indexOf('.') + 1)));
    String html = file("b.html", "<html><body><p>Cats sleep. Dogs bark.</p></body></html>");
    // An HTML file has its tags removed on reading, and each sentence of the summary is printed on
    // its own line.
    assertTrue(host("read " + html + "\nGetFastRezum file\n").endsWith("\nCats sleep.\nDogs bark.\n"));
  }

  @Test
  public void analysesOfTextAndOfFile() throws Exception {
    String txt = file("a.txt", TEXT);
    String[] jobs = {"GetSentences", "GetWords", "GetUniqueWords", "Tagger", "GetHumans",
        "GetPlaces", "GetKeyPhrases", "Categorize"};
    // Each entry holds a fragment expected in the output of the job at the same index.
    String[] wanted = {"\nJohn Smith lives in Paris.\n", "\nlondon\n", "\nriver 3\n",
        "\nLondon NNP\n", "\nJohn Smith ", "\nLondon ", "\t: ", "\nCategory: Regions\n"};
    for (int i = 0; i < jobs.length; i++) {
      String out = host(jobs[i] + " " + TEXT + "\n");
      assertTrue(jobs[i] + out, out.contains(wanted[i]));
      // Running a job on the loaded file must print exactly what it prints for the same text given
      // inline.
      assertEquals(out, host("read " + txt + "\n" + jobs[i] + " file\n"));
    }
  }

  @Test
  public void lengthTwoGivesTwoSentences() throws Exception {
    String[] lines = host("length 2\nGetFastRezum " + TEXT + "\n").split("\n");
    // The output has one line before the two sentences, so a length of 2 gives three lines.
    assertEquals(3, lines.length);
    assertEquals("The river Thames flows through London.", lines[1]);
  }

  @Test
  public void tokenizerSettingsChangeUniqueWords() throws Exception {
    // Default tokens split at word breaks and ignore case, so "A-b a-b c" counts a 2, b 2, c 1;
    // setting 2 splits on whitespace only, giving a-b 2, c 1; the regular expression y splits
    // "xyz" into x and z; and 7 is refused with a message.
    assertTrue(host("GetUniqueWords A-b a-b c\nDefaultTokenizer 2\nGetUniqueWords a-b a-b c\n"
        + "setCustomTokenizerRegExp y\nGetUniqueWords xyz\nDefaultTokenizer 7\n").endsWith(
        "\na 2\nb 2\nc 1\na-b 2\nc 1\nx 1\nz 1\n"
        + "rezumai : tokenConfiguration must be either BREAK_ON_WORD_BREAKS or BREAK_ON_WHITESPACE\n"));
  }

  @Test
  public void askingTheTokenizerConfigKeepsIt() {
    // Builds rezumai directly with no creation arguments, without the host.
    rezumai r = new rezumai(new Atom[0]);
    r.DefaultTokenizer(2);
    assertEquals(2, r.getTokenizerConfig());
    // Setting 2 keeps "a-b" as one token, matching the whitespace splitting seen through the host.
    assertArrayEquals(new String[] {"a-b", "c"}, r.Tokeniser("a-b c"));
  }
}
