package com.branetor.nlp.util;

import org.tartarus.snowball.ext.porterStemmer;

/**
 * Porter stemmer; the work is handed on to the Snowball Porter stemmer. Words are lower-cased
 * first. An instance is not thread safe.
 */
public class Stemmer {

  public String stemOneWord(String word) {
    stemmer.setCurrent(word.toLowerCase());
    stemmer.stem();
    return stemmer.getCurrent();
  }

  private porterStemmer stemmer = new porterStemmer();
}
