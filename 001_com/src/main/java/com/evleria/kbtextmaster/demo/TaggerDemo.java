/*
 * Splits a fixed sample into word tokens, tags those tokens through the API, and prints each word
 * beside its tag.
 */
package com.evleria.kbtextmaster.demo;

import com.evleria.kbtextmaster.api.API;

public class TaggerDemo {
	  private static final String text = "President George Bush met with the president of Mexico. " +
      "President Bush and President Fox talked about foreign trade issues. " +
	  "They then went shopping and bought silk shirts made in India and radios made in China.";
	  
	  
	  public static void main(String[] args) throws Exception {
	    API api = new API();
	    String[] words = api.getWordTokens(text);
	    String[] tags = api.getWordTags(words);
	    // The loop runs over words.length, so tags must have at least as many entries as words.
	    int num = words.length;
	    for (int i=0; i<num; i++)
	      System.out.println(words[i] + "\t: " + tags[i]);
	  }
}
