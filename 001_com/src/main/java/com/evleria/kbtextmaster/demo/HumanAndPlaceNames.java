/*
 * Extracts human and place names from a fixed sample through the API, prints both lists, and then
 * prints each human name with its score.
 */
package com.evleria.kbtextmaster.demo;

import com.branetor.data.ScoredList;
import com.evleria.kbtextmaster.api.API;

public class HumanAndPlaceNames {
	  private static final String text = "President George Bush met with President Fox of Mexico to discuss trade. " +
	  "They then went shopping and bought silk shirts made in India and radios made in China. " +
	  "President George Bush also bought a color TV.";

	  public static void main(String[] args) throws Exception {
	    API api = new API();
	    ScoredList []results = api.getHumanAndPlaceNames(text);
	    // Index 0 holds the human names and index 1 the place names, matching the labels printed
	    // below. Each list is sorted before printing.
	    results[0].sort();
	    results[1].sort();
	    System.out.println("Human names: " + results[0].getValuesAsString());
	    System.out.println("Place names: " + results[1].getValuesAsString());

	    int num_people = results[0].size();
	    for (int i=0; i<num_people; i++)
	      System.out.println(" human name using access APIs: " +
	                           results[0].getValue(i) + 
	                           " : " + results[0].getScore(i));
	  }
}
