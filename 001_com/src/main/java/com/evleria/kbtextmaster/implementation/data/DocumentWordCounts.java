/*
 * Counts how often each non-noise word occurs in one document, keyed by the document's file path.
 * Every public constructor sets filePath and hands a word array to init: the first gets plain text
 * from the file through GetDocumentPlainText, the second takes the text directly, and the third
 * takes words already split. DocumentWordCountsList stores these by getID, which returns the path.
 */
package com.evleria.kbtextmaster.implementation.data;

import com.branetor.nlp.reuters.NoiseWords;
import com.branetor.nlp.util.Tokenizer;
import com.evleria.kbtextmaster.implementation.GetDocumentPlainText;

import java.io.Serializable;
import java.util.Hashtable;

public class DocumentWordCounts implements Serializable {
  private DocumentWordCounts() {
  }

  public DocumentWordCounts(String filePath) throws Exception{
    GetDocumentPlainText dt = new GetDocumentPlainText();
    String text = dt.getText(filePath);

    System.out.println("DocumentWordCounts(" + filePath +")");
    this.filePath = filePath;

    // Prints the first hundredth of the text, so 350 characters print 3, and text under 100
    // characters prints nothing.
    System.out.println("1/100 of document text: "+text.substring(0, text.length()/100));
    String[] words = Tokenizer.wordsToArray(text);
    init(words);
  }
  public DocumentWordCounts(String filePath, String text) throws Exception{
    System.out.println("DocumentWordCounts(" + filePath +")");
    this.filePath = filePath;

    System.out.println("1/100 of document text: "+text.substring(0, text.length()/100));
    String[] words = Tokenizer.wordsToArray(text);
    init(words);
  }
  public DocumentWordCounts(String filePath, String[] words){
    this.filePath = filePath;
    init(words);
  }

  /**
   * Gives 0 for any word never counted, noise words included.
   */
  public int getCount(String word) {
    Integer count = (Integer)counts.get(word);
    if (count == null) {
      return 0;
    }
    return count.intValue();
  }
  /**
   * Words that NoiseWords.checkWord flags are skipped, and each other word adds one to its count,
   * so [a, b, a] gives a=2 and b=1 when neither is noise.
   */
  private void init(String[] words) {
    int num = words.length;
    for (int i=0; i<num; i++) {
      if (NoiseWords.checkWord(words[i]) == false)  // skip noise words...
      {
        Integer count = (Integer)counts.get(words[i]);
        if (count == null) {
          count = new Integer(0);
        }
        Integer newCount = new Integer(count.intValue()+1);
        counts.put(words[i], newCount);
      }
    }
  }

  public boolean equal(Object obj) {
    if (obj instanceof DocumentWordCounts) {
      DocumentWordCounts t = (DocumentWordCounts) obj;
      return filePath.equals(t.getFilePath());
    }
    else return false;
  }
  private Hashtable counts = new Hashtable(2000);

  private String filePath;

  public String getFilePath() {
    return filePath;
  }

  public String getID() {
    return filePath;
  }

  public Hashtable getCounts() {
    return counts;
  }
}
