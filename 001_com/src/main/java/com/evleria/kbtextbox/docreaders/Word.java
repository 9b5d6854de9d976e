/*
 * Extracts plain text from a Word .doc file: the constructor runs the textmining WordExtractor
 * over the file and keeps the result for getText. The nested POIFS listener holds a separate,
 * heuristic cleanup of the raw "WordDocument" stream. It drops control and high characters, skips
 * to the first run of ten letters, cuts a fixed fraction off the tail, trims the tail further with
 * two sliding-window scans, and stores what is left in the outer sb field.
 */
package com.evleria.kbtextbox.docreaders;

import java.io.FileInputStream;

import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.textmining.text.extraction.WordExtractor;

public class Word {

  public static void main(String[] args) throws Exception {
    Word test = new Word("/Users/someuser/Documents/sample/Sample.doc");
    System.out.println("\n\nTEXT:\n" + test.getText());
  }

  /**
   * The stream is closed in finally even when extraction throws, and the exception then reaches
   * the caller.
   */
  public Word(String filePath) throws Exception {
    FileInputStream in = new FileInputStream(filePath);
    try {
      WordExtractor extractor = new WordExtractor();
      ret = extractor.extractText(in);
    } finally {
      in.close();
    }
  }
  /**
   * Field initializers run before the constructor body, so the extracted text assigned there
   * replaces this empty default.
   */
  String ret = "";
  public String getText() {
    return ret;
  }

  /**
   * Replaced by the listener with its cleaned text.
   */
  StringBuffer sb = new StringBuffer();
  class MyPOIFSReaderListener implements POIFSReaderListener {
    public void processPOIFSReaderEvent(POIFSReaderEvent event) {
      try {
        // Events for every other stream name are ignored.
        if (event.getName().equals("WordDocument")) {
          DocumentInputStream in = event.getStream();
          int num = in.available();
          // The buffer is one byte larger than the data, so its last byte stays zero; trim then
          // removes it along with any other edge characters at or below space.
          byte[] data = new byte[num + 1];
          in.read(data, 0, num);
          // Bytes are decoded with the platform default charset.
          String s = new String(data).trim();
          // remove control and non-ASCII characters (line breaks are kept):
          StringBuffer sb = new StringBuffer(s.length() + 50);

          int ii, size = s.length();
          for (int i = 0; i < size; i++) {
            ii = s.charAt(i);
            if (isFunnyChar(ii)) continue;
            sb.append(s.charAt(i));
          }
          s = sb.toString();

          // skip non-text headers:
          int startIndex = 0;
          // Stopping 11 short keeps j, which reaches i + 9, inside the string; a string of 11
          // characters or fewer is not scanned and startIndex stays 0.
          int size1 = s.length() - 11;
          for (int i = 0; i < size1; i++) {
            boolean OK = true;
            for (int j = i; j < i + 10; j++) {
              if (Character.isLetter(s.charAt(j)) == false) {
                OK = false;
                break;
              }
            }
            if (OK) {
              startIndex =  i;
              break;
            }
          }
          if (startIndex > 0) {
            s = s.substring(startIndex);
          }
          // now remove non-textual data from the end of
          // the text:
          s = s.substring(0, s.length() - s.length()/30);
          // remove more trash:
          int slen = s.length();
          int end = slen;
          // For slen = 1000, check = 850, so windows end at 999, 994, … 855; check is at least
          // 100, so j = i - 100 never goes below 0, and a text of 400 characters or fewer is not
          // scanned.
          int check = 100 + 3 * slen/4;
          int count = 0;
          for (int i=slen-1; i>check; i-=5) {
            count = 0;
            for (int j=i-100; j<=i; j++) {
              if (s.charAt(j) == ' ') count++;
            }
            // The first window from the end with more than 6 spaces in its 101 characters is taken
            // as real text; the cut falls 40 characters before that window's end.
            if (count > 6) {
              end = i - 40;
              break;
            }
          }
          s = s.substring(0, end);
          //now check the last 25% of the string for too many
          //suspicious characters:
          slen = s.length();
          end = slen;

          check = 100 + 3 * slen/4;
          // Clamped so the loop cannot start below slen - 20, and kept at 99 or more so that j
          // never goes below 0; a text of 100 characters or fewer is not scanned.
          if (check > slen - 20) check = Math.max(slen - 20, 99);
          count = 0;
          for (int i=slen-1; i>check; i-=5) {
            count = 0;
            for (int j=i-100; j<=i; j++) {
              if (isSuspiciusChar(s.charAt(j))) count++;
            }
            // The first window from the end with fewer than 6 suspicious characters is taken as
            // clean, and the text is cut 50 characters before its end.
            if (count < 6) {
              end = i - 50;
              break;
            }
          }
          s = s.substring(0, end);

          // Word.this reaches the outer instance's field, not the local sb declared above.
          Word.this.sb = new StringBuffer(s);

          return;
        }
      } catch (Exception ee) {ee.printStackTrace();};
    }
  }

  // control characters and characters above '}' count as funny
  private final boolean isFunnyChar(int ch) {
    // line breaks are kept:
    if (ch == 10 || ch  == 13) return false;
    // Keeps codes 32 to 125, so '~' (126) and everything above it are dropped.
    if (ch > 125) return true;
    if (ch < 32) return true;
    return false;
  }

  //Reject probable trash
  private final boolean isSuspiciusChar(char ch) {
    // A carriage return survives isFunnyChar but still counts here, as does vertical tab (11).
    if  (ch == '#') return true;
    if  (ch == '$') return true;
    if  (ch == ']') return true;
    if  (ch == '`') return true;
    if  (ch == '*') return true;
    if  (ch == '&') return true;
    if  (ch == '^') return true;
    if  (ch == '>') return true;
    if  (ch == '<') return true;
    if  (ch == '[') return true;
    if  (ch == '!') return true;
    if  (ch == '%') return true;
    if  (ch == '"') return true;
    if  (ch == '%') return true;
    if  (ch == '{') return true;
    if  (ch == '}') return true;
    if  (ch == '|') return true;
    if  (ch == ':') return true;
    if  (ch == '@') return true;
    if  (ch == '!') return true;
    if  (ch == '(') return true;
    if  (ch == ')') return true;
    if  (ch == '\r') return true;
    if  (ch == 11) return true;
    return false;
  }
}
