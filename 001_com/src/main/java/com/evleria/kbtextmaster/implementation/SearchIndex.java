package com.evleria.kbtextmaster.implementation;

import com.branetor.nlp.util.IPair;
import com.branetor.nlp.util.Tokenizer;
import com.evleria.kbtextmaster.api.ISearchResultsHandler;
import com.evleria.kbtextmaster.configuration.Config;

import java.util.ArrayList;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermEnum;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Searcher;
import org.apache.lucene.search.TermQuery;

public class SearchIndex {

	public SearchIndex(ISearchResultsHandler hand) {
		handler = hand;
	}
	public SearchIndex(ISearchResultsHandler hand, boolean keywordHilite) {
		handler = hand;
		returnHTML = keywordHilite;
	}
	private SearchIndex() { }
	private boolean returnHTML = false;
	
	private ISearchResultsHandler handler;
	
	public void search(String query)
	throws Exception {
		
		String textmasterDataDir =
			Config.getKBtestmaster_home_directory() + "/data/LUCENE";
	    Query parsedQuery =
	    	QueryParser.parse(query, "text", new StandardAnalyzer());
	    Searcher searcher =
	    	new IndexSearcher(textmasterDataDir);
	    Hits hits =
	    	searcher.search(parsedQuery);
	    
	    int num = hits.length();
	    for (int i = 0; i < num; ++i) {
	    	Document doc = hits.doc(i);
	    	String filePath = doc.get("filePath");
	    	String summary = doc.get("summary");
	    	String categories = doc.get("categories");
	    	String people = doc.get("people");
	    	String places = doc.get("places");
	    	String text = doc.get("text");
	    	String html = "";
	    	if (returnHTML) html = generateHTML(query, text);
	    	handler.process(query, hits.score(i), filePath, summary, categories, people, places, text, html);
	    }
	    searcher.close();
	}
	public void getDocumentData(String filePath)
	throws Exception {
		
		String textmasterDataDir =
			Config.getKBtestmaster_home_directory() + "/data/LUCENE";
		TermQuery termQuery =
			new TermQuery(new Term("filePath", filePath));
			    
	    Searcher searcher =
	    	new IndexSearcher(textmasterDataDir);
	    Hits hits =
	    	searcher.search(termQuery);
	    
	    int num = hits.length();
	    for (int i = 0; i < num; ++i) {
	    	Document doc = hits.doc(i);
	    	String docFilePath = doc.get("filePath");
	    	String summary = doc.get("summary");
	    	String categories = doc.get("categories");
	    	String people = doc.get("people");
	    	String places = doc.get("places");
	    	String text = doc.get("text");
	    	handler.process(docFilePath, hits.score(i), docFilePath, summary, categories, people, places, text, "");
	    }
	    searcher.close();
	}
	public static void deleteDocumentFromIndexAtFilePath(String filePath)
	throws Exception {
		String textmasterDataDir =
			Config.getKBtestmaster_home_directory() + "/data/LUCENE";
		TermQuery termQuery =
			new TermQuery(new Term("filePath", filePath));
		Searcher searcher =
			new IndexSearcher(textmasterDataDir);
		IndexReader reader =
			IndexReader.open(textmasterDataDir);
		Hits hits =
			searcher.search(termQuery);
		
	    int num = hits.length();
	    for (int i = 0; i < num; ++i) {
	    	int id = hits.id(i);
	    	reader.delete(id);
	    }
	    searcher.close();
	    reader.close();
	}
	public static ArrayList getAllFilePathsInIndex() {
		TermEnum terms = null;
		IndexReader reader = null;
		ArrayList ret = new ArrayList(500);
		try {
			String textmasterDataDir =
				Config.getKBtestmaster_home_directory() + "/data/LUCENE";
			reader =
				IndexReader.open(textmasterDataDir);
			terms = reader.terms(new Term("filePath",""));
			do {
			  if (!"filePath".equals(terms.term().field()))
			    break;
			  ret.add(terms.term().text());
			}
			while (terms.next());
		} catch (Exception ex) {
			ex.printStackTrace();
			return ret; 
		} finally {
			try {
				terms.close();
			} catch (Exception ex) { }
			try {
				reader.close();
			} catch (Exception ex) { }
		}
		return ret;
	}
	//extract the most probable sentence to match search results and highlight keywords with the font color:
	private String generateHTML(String keywords, String text) {
		StringBuffer sb = new StringBuffer();
		String[] key_tokens = Tokenizer.wordsToArray(keywords);
		String[] text_tokens = Tokenizer.wordsToArray(text);
		com.branetor.nlp.util.Document document = new com.branetor.nlp.util.Document(text_tokens);
		int size = text_tokens.length;
		float[] weights = new float[size];
		for (int i = 0; i < size; ++i) {
			weights[i] += tokenMatch(key_tokens, text_tokens[i]);
		}
		int num_sentences = document.getNumSentences();
		int best_sentence_index = 0;
		float best_sentence_value = -99999;
		for (int i = 0; i < num_sentences; i++) {
			IPair start_stop = document.getSentenceBoundary(i);
			float value = 0.0f;
			for (int j = start_stop.getFirst(); j <= start_stop.getSecond(); ++j) {
				value += weights[j];
			}
			if (value > best_sentence_value) {
				best_sentence_value = value;
				best_sentence_index = i;
			}
		}
		IPair start_stop = document.getSentenceBoundary(best_sentence_index);
		for (int j = start_stop.getFirst(); j <= start_stop.getSecond(); j++) {
			String word = text_tokens[j];
			if (j > start_stop.getFirst() && !word.equals(".") && !word.equals(",") && !word.equals(";") && !word.equals(":")) sb.append(" ");
			if (tokenMatch(key_tokens, word) > 0) {
				sb.append("<font color=\"" + escapeHTML(fontColor) + "\">" + escapeHTML(word) + "</font>");
			} else {
				sb.append(escapeHTML(word));
			}
		}
		return sb.toString();
	}
	// escape markup characters so document text cannot inject HTML:
	private static String escapeHTML(String s) {
		if (s == null) return s;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	private float tokenMatch(String[] tokens, String word) {
		float ret = 0;
		int size = tokens.length;
		for (int i = 0; i < size; ++i) {
			if (tokens[i].equals(word)) ++ret;
			else if (tokens[i].toLowerCase().equals(word.toLowerCase())) ret += 0.25f;
		}
		return ret;
	}
	private String fontColor = "green";
	public void setHtmlKeyWordFontColor(String color) {
		fontColor = color;
	}

}
