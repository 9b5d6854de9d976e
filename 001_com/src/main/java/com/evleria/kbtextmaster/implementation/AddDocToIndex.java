package com.evleria.kbtextmaster.implementation;

import com.branetor.data.ScoredList;
import com.branetor.nlp.phrases.KeyPhraseExtractionAndSummary;
import com.evleria.kbtextmaster.configuration.Config;

import java.io.File;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;

/**
 * Handles the Lucene access for adding a new document to the index.
 * Note: this class needs to be threadsafe.
 */

public class AddDocToIndex {

	public synchronized boolean addDocument(String filePath)
	throws Exception {
		String documentText = (new GetDocumentPlainText()).getText(filePath);
		return addDocument(filePath, documentText);
	}
	
	
	public synchronized boolean addDocument(String filePath, String documentText)
	throws Exception {
	    GetDocCategories docCat =
	    	new GetDocCategories(documentText);
	    ScoredList categories = docCat.getCategories();

	    // initialize factory for key phrase extraction/summarization:
	    KeyPhraseExtractionAndSummary summarizer =
	        new KeyPhraseExtractionAndSummary(documentText);
	    String summary = summarizer.getSummary();    

	    ScoredList[] names = (new FindProperNames()).getNames(documentText);
		
		IndexWriter luceneIndexWriter = null;
		try {
		String textmasterDataDir =
			Config.getKBtestmaster_home_directory()+ "/data/LUCENE";
		try {
			(new File(Config.getKBtestmaster_home_directory()+ "/data/")).mkdirs();
		} catch (Exception e) { }
		File file = new File(textmasterDataDir);
		if (file.exists() && file.isDirectory()) {
			luceneIndexWriter =
				new IndexWriter(file, new StandardAnalyzer(), false);
		} else {
			luceneIndexWriter =
				new IndexWriter(file, new StandardAnalyzer(), true);
		}
		System.out.println("AddDocToIndex add doc initialization: luceneIndexWriter=" + luceneIndexWriter);
		Document document = new Document();
		document.add(Field.Keyword("filePath", filePath));
		document.add(Field.UnIndexed("summary", summary));
		document.add(Field.UnIndexed("categories", categories.getValuesAsString()));
		document.add(Field.UnIndexed("people", names[0].getValuesAsString()));
		document.add(Field.UnIndexed("places", names[1].getValuesAsString()));
		document.add(Field.Text("text", documentText));
		luceneIndexWriter.addDocument(document);
		luceneIndexWriter.optimize();
		luceneIndexWriter.close();
		} catch (Exception e) {
		e.printStackTrace();
		return false;
		} finally {
		try {
			if (luceneIndexWriter != null) luceneIndexWriter.close();
		} catch (Exception e) { }
		}
		return true;
	}
}
