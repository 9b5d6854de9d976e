package com.evleria.kbtextmaster.implementation;

import com.branetor.data.ScoredList;
import com.branetor.nlp.propernames.Names;

/**
 * A small wrapper around com.branetor.nlp.propernames.Names.
 */
public class FindProperNames {
    
	public ScoredList[] getNames(String text) {
		return (new Names()).getProperNames(text);
	}
    
}
