/*
 * Summarizes a fixed sample text through the API with pronoun resolution turned on, then prints
 * the input above its summary.
 */
package com.evleria.kbtextmaster.demo;

import com.evleria.kbtextmaster.api.API;

public class GetSummary {
	  /**
	   * The sample refers back with "They", which gives pronoun resolution something to act on.
	   */
	  private static final String text = "President George Bush met with the president of Mexico. " +
      "President Bush and President Fox talked about foreign trade issues. " +
	  "They then went shopping and bought silk shirts made in India and radios made in China.";

	  public static void main(String[] args) throws Exception {
	    boolean perform_pronoun_resolution = true;
	    API api = new API();
	    String summary = api.getSummary(text, perform_pronoun_resolution);
	    System.out.println("Input text:\n" + text + "\nSummary: " + summary);
	  }

}
