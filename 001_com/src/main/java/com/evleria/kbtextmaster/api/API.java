/*
 * Facade over document indexing, clustering, search and text-analysis calls. Each public method
 * other than the constructor and preloadStaticData first calls preloadStaticData, which builds
 * REngine and FastTag once per API instance before other work. Index additions go to one
 * AddDocToIndex made with the instance, and the cluster methods lazily create and reuse one
 * SimilarDocuments named "cluster". The add and cluster methods catch exceptions, print them to
 * stderr and return false or nothing. The similarity, XML, text and search methods pass exceptions
 * to the caller, and the analysis methods build a fresh tagger, name finder or summarizer on each
 * call.
 */
package com.evleria.kbtextmaster.api;

import com.branetor.data.ScoredList;
import com.branetor.nlp.fasttag.FastTag;
import com.branetor.nlp.phrases.KeyPhraseExtractionAndSummary;
import com.branetor.nlp.phrases.PhraseList;
import com.branetor.nlp.propernames.Names;
import com.branetor.nlp.reuters.REngine;
import com.branetor.nlp.util.Tokenizer;
import com.evleria.kbtextmaster.implementation.AddDocToIndex;
import com.evleria.kbtextmaster.implementation.GetDocumentPlainText;
import com.evleria.kbtextmaster.implementation.SearchIndex;
import com.evleria.kbtextmaster.implementation.SimilarDocuments;

import java.util.ArrayList;

public class API {

  public API() {
  }

  public boolean addDocumentToIndex(String filePath) {
    preloadStaticData();
    try {
      // Any exception is printed and reported as false, the same value a declined addition gives.
      return docIndexer.addDocument(filePath);
    } catch (Exception ee) {
      System.err.println("Error in DocumentStore: " + ee);
      return false;
    }
  }

  public boolean addDocumentToIndex(String filePath, String documentText) {
    preloadStaticData();
    try {
      // Passes text the caller already has together with the path, instead of reading the file.
      return docIndexer.addDocument(filePath, documentText);
    } catch (Exception ee) {
      System.err.println("Error in DocumentStore: " + ee);
      return false;
    }
  }

  public void addDocumentToCluster(String filePath) {
    preloadStaticData();
    try {
      // Every cluster method repeats this check, so whichever one runs first builds the shared
      // instance.
      if (cluster == null) cluster = new SimilarDocuments("cluster");
      cluster.addNewDocument(filePath);
    } catch (Exception ee) {
      System.err.println("Error in DocumentStore: " + ee);
    }
  }

  public void addDocumentToCluster(String filePath, String documentText) {
    preloadStaticData();
    try {
      if (cluster == null) cluster = new SimilarDocuments("cluster");
      cluster.addNewDocument(filePath, documentText);
    } catch (Exception ee) {
      System.err.println("Error in DocumentStore: " + ee);
    }
  }

  public boolean isDocumentInCluster(String filePath) {
    preloadStaticData();
    try {
      if (cluster == null) cluster = new SimilarDocuments("cluster");
      return cluster.documentAlreadyInSystem(filePath);
    } catch (Exception ee) {
      System.err.println("Error in DocumentStore: " + ee);
      return false;
    }
  }

  public ScoredList getSimilarDocuments(String filePath) throws Exception {
    preloadStaticData();
    if (cluster == null) cluster = new SimilarDocuments("cluster");
    // Unlike the add methods, failures here propagate to the caller.
    return cluster.getSimilarDocuments(filePath);
  }

  public void saveClusteredDocumentsToXml(String outputFilePath) throws Exception {
    preloadStaticData();
    if (cluster == null) cluster = new SimilarDocuments("cluster");
    cluster.toXML(outputFilePath);
  }

  public String getText(String filePath) throws Exception {
    preloadStaticData();
    return new GetDocumentPlainText().getText(filePath);
  }

  public void doSearch(ISearchResultsHandler searchHandler, 
                              String query, boolean generateHtml) throws Exception {
    preloadStaticData();
    // Results come back through searchHandler callbacks, not as a return value; each search uses a
    // new SearchIndex.
    SearchIndex searcher = new SearchIndex(searchHandler, generateHtml);
    searcher.search(query);
  }

  public void getDocumentDataFromIndex(ISearchResultsHandler searchHandler, 
                                              String filePath) throws Exception {
    preloadStaticData();
    // HTML generation is off for lookups by path.
    SearchIndex searcher = new SearchIndex(searchHandler, false);
    searcher.getDocumentData(filePath);
  }

  public void deleteDocumentFromIndexAtFilePath(String filePath) throws Exception {
    preloadStaticData();
    // Static on SearchIndex; no searcher or handler is needed.
    SearchIndex.deleteDocumentFromIndexAtFilePath(filePath);
  }

  /**
   * 
   * @return ArrayList List of strings: file paths for all documents in the index
   */
  public ArrayList getAllFilePathsInIndex() {
    preloadStaticData();
    return SearchIndex.getAllFilePathsInIndex();
  }

  public String[] getWordTokens(String plainText) {
    preloadStaticData();
    return Tokenizer.wordsToArray(plainText);
  }

  public String[] getWordTags(String[] words) {
    preloadStaticData();
    // A new tagger is built on each call.
    FastTag tagger = new FastTag();
    return tagger.tag(words);
  }

  public ScoredList[] getHumanAndPlaceNames(String[] wordTokens) {
    preloadStaticData();
    return new Names().getProperNames(wordTokens);
  }

  public ScoredList[] getHumanAndPlaceNames(String plainText) {
    preloadStaticData();
    // Same result type as the token overload, but takes untokenized text.
    return new Names().getProperNames(plainText);
  }

  public String getSummary(String plainText) {
    preloadStaticData();
    KeyPhraseExtractionAndSummary summarizer = new KeyPhraseExtractionAndSummary(plainText);
    return summarizer.getSummary();
  }

  public String getSummary(String plainText, boolean processPronouns) {
    preloadStaticData();
    KeyPhraseExtractionAndSummary summarizer = new KeyPhraseExtractionAndSummary(plainText, processPronouns);
    return summarizer.getSummary();
  }

  public PhraseList getKeyPhrases(String text, boolean processPronouns) {
    preloadStaticData();
    KeyPhraseExtractionAndSummary kp = new KeyPhraseExtractionAndSummary(text, processPronouns);
    return kp.getAllPhrases();
  }

  public void preloadStaticData() {
    // The flag flips before the constructors run, so if one of them throws, later calls do not
    // retry the load.
    if (init) {
      init = false;
      // constructing these once loads their shared data
      new REngine();
      // Prints blank lines to standard output between the two loads.
      System.out.println("\n\n");
      
      new FastTag();
    }
  }

  private boolean init = true;
  private SimilarDocuments cluster = null;
  /**
   * Built eagerly with the API, before any preload runs.
   */
  private AddDocToIndex docIndexer = new AddDocToIndex();
}
