package com.evleria.kbtextmaster.implementation;

import com.branetor.data.ScoredList;
import com.branetor.nlp.reuters.REngine;
import com.branetor.nlp.util.Pair;
import com.branetor.nlp.util.Tokenizer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Make a call to the Reuters classification library.
 */
public class GetDocCategories {

	public GetDocCategories(String text) {
		String[] tokens = Tokenizer.wordsToArray(text);
		REngine engine = new REngine(tokens);
		
		// get topics, the main categories:
		Vector pairs = engine.getTopicCategories();
		int topicCount = pairs.size();
		for (int i = 0; i < topicCount; i++) {
			Pair pair = (Pair) pairs.get(i);
			if (pair != null) {
				float score = -1.0F;
				try {
					score = ((Float)pair.getSecond()).floatValue();
				} catch (Exception ex) {}
				Hashtable attributes = (Hashtable) pair.getFirst();
				String cat = "TOPIC/" + attributes.get("**category**");
				ret.addValue(cat, (int)(1000000.0F * score));
			}
		}
		// get regions:
		pairs = engine.getRegionCategories();
		int regionCount = pairs.size();
		for (int i = 0; i < regionCount; i++) {
			Pair pair = (Pair) pairs.get(i);
			if (pair != null) {
				float score = 0f;
				try {
					score = ((Float)pair.getSecond()).floatValue();
				} catch (Exception ex) {}
				Hashtable attributes = (Hashtable) pair.getFirst();
				String cat = "REGION/" + attributes.get("**category**");
				ret.addValue(cat, (int)(1000000.0F * score));
			}
		}
		// industries:
		pairs = engine.getIndustryCategories();
		int industryCount = pairs.size();
		for (int i = 0; i < industryCount; i++) {
			Pair pair = (Pair) pairs.get(i);
			if (pair != null) {
				float score = 0f;
				try {
					score = ((Float)pair.getSecond()).floatValue();
				} catch (Exception ex) {}
				Hashtable attributes = (Hashtable) pair.getFirst();
				String cat = "INDUSTRY/" + attributes.get("**category**");
				ret.addValue(cat, (int)(1000000.0F * score));
			}
		}		
	}
    
	private ScoredList ret = new ScoredList();
    
	public ScoredList getCategories() { return ret; }
}
