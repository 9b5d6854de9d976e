/*
 * Builds a SearchIndex with a handler that prints every field of each result, asks for the index's
 * file paths, and then runs two queries in turn.
 */
package com.evleria.kbtextmaster.test;

import com.evleria.kbtextmaster.api.ISearchResultsHandler;
import com.evleria.kbtextmaster.implementation.SearchIndex;

public class TestAddDocIndexSearch {
  public static void main(String[] args) throws Exception {
    SearchIndex searcher = new SearchIndex(new MyHandler(), true);

    SearchIndex.getAllFilePathsInIndex();
    searcher.search("AI Dana");
    searcher.search("Semantic Web");
  }
  
  static class MyHandler implements ISearchResultsHandler {

    /**
     * Receives one search result and writes all its fields to standard output, with the query
     * first so the output shows which search produced it.
     */
    public void process(
		String query, float score, String filePath,
		String summary, String categories, 
		String people, String places, 
		String text, String hilightedHTML) {
    	System.out.println("\n\nquery: " + query);
    	System.out.println("    score: " + score);
    	System.out.println("    filePath: " + filePath);
    	System.out.println("    summary: " + summary);
    	System.out.println("    categories: " + categories);
    	System.out.println("    people: " + people);
    	System.out.println("    places: " + places);
    	// Cuts the text to at most 40 characters, so a shorter text prints whole rather than
    	// making substring throw.
    	System.out.println("    text: " + text.substring(0, Math.min(40, text.length())) + "\n");
    	System.out.println("    hilighted HTML: " + hilightedHTML + "\n");
    }
    
  }
}
