/*
 * Runs document categorization on a fixed sample text and prints up to three entries each from the
 * topic, industry and region results.
 */
package com.evleria.kbtextmaster.demo;

import com.branetor.nlp.util.Pair;
import com.evleria.kbtextmaster.api.DocumentCategories;

import java.util.Hashtable;
import java.util.Vector;

public class CategorizeText {
	
  private static final String text = "President George Bush met with the president of Mexico to discuss trade. " +
  "They then went shopping and bought silk shirts made in India and radios made in China.";

  public static void main(String[] args) throws Exception {
	DocumentCategories docCats = new DocumentCategories(text);
	printCategoryVector("Topics", docCats.getTopicCategories());
	printCategoryVector("Industries", docCats.getIndustryCategories());
	printCategoryVector("Regions", docCats.getRegionCategories());
  }
  
  private static void printCategoryVector(String title, Vector v) {
	System.out.println("Category: " + title);
	// Exactly three positions are read, so a vector with fewer than three elements makes elementAt
	// throw; null slots are skipped.
	int num_items = 3;
	for (int i=0; i<num_items; i++)
	{
		if (v.elementAt(i) == null) continue;
	    Pair p = (Pair) v.elementAt(i);
	    // Each entry is a Pair. Its first part is a Hashtable holding the name under the key
	    // "**category**", and its second part is printed after the slash.
	    Hashtable h = (Hashtable) p.getFirst();
	    System.out.println("    " + h.get("**category**") + "/" + p.getSecond());
	}
  }
}
