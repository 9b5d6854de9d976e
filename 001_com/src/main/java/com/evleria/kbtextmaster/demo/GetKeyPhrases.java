/*
 * Extracts key phrases from a fixed three-sentence sample with pronoun resolution enabled, then
 * prints each phrase with its score, separated by a tab.
 */
package com.evleria.kbtextmaster.demo;

import com.branetor.nlp.phrases.PhraseList;
import com.evleria.kbtextmaster.api.API;

public class GetKeyPhrases {
	  private static final String text = "President George Bush met with the president of Mexico. " +
      "President Bush and President Fox talked about foreign trade issues. " +
	  "They then went shopping and bought silk shirts made in India and radios made in China.";

	  public static void main(String[] args) throws Exception {
	    boolean perform_pronoun_resolution = true;
	    API api = new API();
	    PhraseList pl = api.getKeyPhrases(text, perform_pronoun_resolution);
	    // Phrases and scores share an index, so one loop over the list size prints both.
	    int num = pl.size();
	    for (int i=0; i<num; i++)
	      System.out.println(pl.getPhrase(i) + "\t: " + pl.getScore(i));
	  }

}
