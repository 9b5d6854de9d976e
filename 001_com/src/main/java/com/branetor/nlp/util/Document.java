package com.branetor.nlp.util;

import java.util.Vector;

/**
 * A text as words and sentences. A sentence ends with a run of ".", "?" or "!" tokens, or with
 * the text; its boundary is the index of its first and last word, both inclusive.
 */
public class Document {

  public Document(String text) {
    this(Tokenizer.wordsToArray(text));
  }

  public Document(String[] words) {
    this.words = words == null ? new String[0] : words;
    int start = 0;
    for (int i=0; i<this.words.length; i++) {
      if (isEnd(this.words[i]) && (i + 1 == this.words.length || !isEnd(this.words[i + 1]))) {
        boundaries.addElement(new IPair(start, i));
        start = i + 1;
      }
    }
    if (start < this.words.length) boundaries.addElement(new IPair(start, this.words.length - 1));
  }

  public int getNumWords() { return words.length; }

  public String getWord(int wordIndex) { return words[wordIndex]; }

  public int getNumSentences() { return boundaries.size(); }

  public IPair getSentenceBoundary(int sentenceIndex) {
    return (IPair) boundaries.elementAt(sentenceIndex);
  }

  /**
   * The sentence's words joined by spaces, with no space before a punctuation mark.
   */
  public String getSentence(int sentenceIndex) {
    IPair b = getSentenceBoundary(sentenceIndex);
    StringBuffer sb = new StringBuffer();
    for (int i=b.getFirst(); i<=b.getSecond(); i++) {
      if (i > b.getFirst() && ".,;:?!)".indexOf(words[i]) < 0) sb.append(" ");
      sb.append(words[i]);
    }
    return sb.toString();
  }

  private static boolean isEnd(String w) {
    return w.equals(".") || w.equals("?") || w.equals("!");
  }

  private String[] words;
  private Vector boundaries = new Vector();
}
