/*
 * Tags tokenized text with FastTag and compares the space-joined tags, covering unknown words
 * guessed from their shape and tags that neighbouring words change.
 */
package com.branetor.nlp.fasttag;

import static org.junit.Assert.*;

import com.branetor.nlp.util.Tokenizer;
import org.junit.Test;

public class FastTagTest {
  String tags(String text) {
    return String.join(" ", new FastTag().tag(Tokenizer.wordsToArray(text)));
  }

  @Test public void unknownWords() {
    // The unknown stem gets NNP when capitalised, NN plain, and RB, VBG, VBD and NNS for the -ly,
    // -ing, -ed and -s endings, while "Us" is PRP but "US" is NNP.
    assertEquals("NNP CD RB VBG VBD NNS NN , NN . PRP NNP", tags("Zorb 42 zorbly zorbing zorbed zorbs zorb, zorbss. Us US"));
  }

  @Test public void contextRules() {
    assertEquals("DT NN VBD VBN IN NNP NNP . NN VBD IN NNP NNP .",
        tags("The run was made in New York. Trade grew with Trade Bank."));
  }
}
