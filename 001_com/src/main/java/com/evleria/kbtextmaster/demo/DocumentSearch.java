/*
 * Runs an interactive search loop in which each line read from standard input is passed as a query
 * to the shared API. The callback handler prints each result's fields and then the documents
 * similar to that result's file. The API sits in a static field so that the nested handler can
 * reach it. main must assign it before the first search.
 */
package com.evleria.kbtextmaster.demo;

import com.branetor.data.ScoredList;
import com.evleria.kbtextmaster.api.API;
import com.evleria.kbtextmaster.api.ISearchResultsHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DocumentSearch {
	  
	  public static void main(String[] args) throws Exception {
	    BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
	    api = new API();
	    // The loop ends at the end of standard input.
	    while (true) {
	      System.out.print("\n\n*****  Enter query:  ");
	      String query = br.readLine();
	      if (query == null) break;
	      api.doSearch(new MyHandler(), query, true);
	    }
	  }
	  
	  static API api = null;
	  
	  
	  /**
	   * Callback handler implementation for processing search results
	   */
	  static class MyHandler implements ISearchResultsHandler {
	    public void process(
		    String query,	float score, String filePath,
		    String summary, String categories, String people, String places,
		    String text, String hilightedHTML) {
	      System.out.println("\n\nquery: " + query);
	      System.out.println("    score: " + score);
	      System.out.println("    filePath: " + filePath);
	      System.out.println("    summary: " + summary);
	      System.out.println("    categories: " + categories);
	      System.out.println("    people: " + people);
	      System.out.println("    places: " + places);
	      // Only the first 40 characters are printed. Math.min keeps a shorter text, such as one
	      // of 12 characters, from overrunning substring.
	      System.out.println("    text: " + text.substring(0, Math.min(40, text.length())) + "\n");
	      System.out.println("    hilighted HTML: " + hilightedHTML + "\n");
	      System.out.println("\nSimilar documents:\n");
	      // A failure fetching similar documents is printed and caught, so process still returns
	      // normally.
	      try {
	        ScoredList sl = api.getSimilarDocuments(filePath);
	        for (int i=0; i<sl.size(); i++)
	          System.out.println("  " + sl.getScore(i) + "\t: " + sl.getValue(i));
	      } catch (Exception ee) {
	    	ee.printStackTrace();
	      }
	    }
	  }
}
