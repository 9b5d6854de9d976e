package com.evleria.kbtextmaster.implementation;

import com.branetor.data.ScoredList;
import com.evleria.kbtextmaster.configuration.Config;
import com.evleria.kbtextmaster.implementation.data.AddClusteredDocumentSet;
import com.evleria.kbtextmaster.implementation.data.AddDocumentWordCounts;
import com.evleria.kbtextmaster.implementation.data.ClusteredDocument;
import com.evleria.kbtextmaster.implementation.data.ClusteredDocumentList;
import com.evleria.kbtextmaster.implementation.data.DocumentWordCounts;
import com.evleria.kbtextmaster.implementation.data.DocumentWordCountsList;

import java.io.FileWriter;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import org.prevayler.Prevayler;
import org.prevayler.PrevaylerFactory;

/**
 * This class is a Prevayler persistent wrapper for a ClusteredDocumentList
 * data class that is maintained in memory and persisted to disk.
 */
public class SimilarDocuments {
    
	private SimilarDocuments() { }
    
	public SimilarDocuments(String clusterName) throws Exception {
		clusteredDocumentPrevayler = PrevaylerFactory.createPrevayler(new ClusteredDocumentList(), 
				(prevaylerRootDirectory + "/" + clusterName + "/clustered_docs"));
		documentWordCountPrevayler = PrevaylerFactory.createPrevayler(new DocumentWordCountsList(),
				prevaylerRootDirectory + "/" + clusterName + "/word_counts"); 
		clusteredDocumentList = (ClusteredDocumentList) clusteredDocumentPrevayler.prevalentSystem();
		documentWordCountsList = (DocumentWordCountsList) documentWordCountPrevayler.prevalentSystem();		
	}
    
	public void takeDataSnapShot() throws Exception {
		clusteredDocumentPrevayler.takeSnapshot();
		documentWordCountPrevayler.takeSnapshot();
	}
	
	public void addNewDocument(String filePath) throws Exception {
		String documentText = (new GetDocumentPlainText()).getText(filePath);
		addNewDocument(filePath, documentText);		
	}
	
    public void addNewDocument(String filePath, String documentText) throws Exception {
        
	System.out.println("SimilarDocument.addNewDocument(" + filePath + ")");
        
	DocumentWordCounts wordCounts = new DocumentWordCounts(filePath, documentText);
	System.out.println("  after creating wordCounts");
	documentWordCountPrevayler.execute(new AddDocumentWordCounts(wordCounts));
	(new AddDocumentWordCounts(wordCounts)).executeAndQuery(documentWordCountsList, new Date());
	System.out.println("  after prevayler wordCounts save");
	Hashtable hash1 = wordCounts.getCounts();
        
	ScoredList bestDocuments = new ScoredList(30);
	Iterator filePathIter = clusteredDocumentList.getClusteredDocuments().keySet().iterator();
	while (filePathIter.hasNext()) {
            String aFilePath = (String)filePathIter.next();
	    System.out.println("  checking aFilePath=" + aFilePath);
            
            DocumentWordCounts wc = (DocumentWordCounts) documentWordCountsList.getDocumentWordCounts().get(aFilePath);
            Hashtable hash2 = wc.getCounts();
            int value = compareHashes(hash1, hash2);
            if (value > 0) bestDocuments.addValue(aFilePath, value);
            
	    ClusteredDocument anotherDoc = (ClusteredDocument) clusteredDocumentList.getClusteredDocuments().get(aFilePath);
	    ScoredList sc = anotherDoc.getSimilarDocuments();
	    if (sc.addValue(filePath, value)) { // document in sim list changed, save!
                clusteredDocumentList.addClusteredDocument(anotherDoc);
                (new AddClusteredDocumentSet(anotherDoc)).executeAndQuery(clusteredDocumentList, new Date());
		clusteredDocumentPrevayler.execute(new AddClusteredDocumentSet(anotherDoc));	
            }
	}        
	// journal the new document data; execute also adds it to the in-memory list:
	clusteredDocumentPrevayler.execute(new AddClusteredDocumentSet(new ClusteredDocument(filePath, bestDocuments)));
    }
    
    public ScoredList getSimilarDocuments(String filePath) {
        ClusteredDocument cdoc = (ClusteredDocument) clusteredDocumentList.getClusteredDocuments().get(filePath);
        if (cdoc == null) return new ScoredList();
        ScoredList sl = cdoc.getSimilarDocuments();
        if (sl == null) return new ScoredList();
        sl.sort();
        return sl;
    }
    
    public void toXML(String outputFilePath) throws Exception {
        FileWriter fw = new FileWriter(outputFilePath);
        fw.write("<SimilarDocuments>\n");
        Iterator filePathIter = clusteredDocumentList.getClusteredDocuments().keySet().iterator();
        while (filePathIter.hasNext()) {
            String aFilePath = (String)filePathIter.next();
            ClusteredDocument cdoc = (ClusteredDocument) clusteredDocumentList.getClusteredDocuments().get(aFilePath);
	    fw.write(" <document filePath=\"" + escapeXML(aFilePath) + "\">\n");
	    ScoredList s_docs = cdoc.getSimilarDocuments();
	    int size = s_docs.size();
	    for (int i=0; i<size; i++) {
		fw.write("   <similar_document filePath=\"" + escapeXML(String.valueOf(s_docs.getValue(i))) + "\" score=\"" + s_docs.getScore(i) + "\" />\n");
	    }
	    fw.write(" </document>\n");
        }
        fw.write("</SimilarDocuments>\n");
        fw.close();
    }
    
    // escape characters that are not allowed inside an XML attribute value:
    private static String escapeXML(String s) {
        if (s == null) return s;
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
    
    public boolean documentAlreadyInSystem(String filePath) {
    	return (clusteredDocumentList.getClusteredDocuments().get(filePath) != null);
    }
    
    // sum of count products for the words both documents share, normalized by vocabulary sizes:
    private int compareHashes(Hashtable h1, Hashtable h2) {
        long ret = 0;
        Iterator iter1 = h1.keySet().iterator();
        while (iter1.hasNext()) {
	    String word1 = (String) iter1.next();
            int i1 = ((Integer) h1.get(word1)).intValue();
	    Integer otherCount = (Integer) h2.get(word1);
	    if (otherCount != null) {
		ret += i1 * otherCount.intValue();
	    }
	}
	return (int)(ret / (1 + h1.size() + h2.size()));
    }
    
    public void DEBUG() {
        Iterator filePathIter = clusteredDocumentList.getClusteredDocuments().keySet().iterator();
        while (filePathIter.hasNext()) {
            String aFilePath = (String)filePathIter.next();
	    ClusteredDocument anotherDoc = (ClusteredDocument) clusteredDocumentList.getClusteredDocuments().get(aFilePath);
	    ScoredList sc = anotherDoc.getSimilarDocuments();
            System.out.println("\n\n----------------Document: " + aFilePath + "\n");
	    int num = sc.size();
	    if (num > 5) num = 5;
	    for (int i=0; i<num; i++) {
		System.out.println("   " + sc.getValue(i) + " : " + sc.getScore(i));
	    }
        }
    }
    
    private static String prevaylerRootDirectory = Config.getKBtestmaster_home_directory() + "/prevayler_data";
    public static void setPrevaylerRootDirectory(String s) { prevaylerRootDirectory = s; }
    
    private Prevayler clusteredDocumentPrevayler = null;
    private Prevayler documentWordCountPrevayler = null;
    
    private ClusteredDocumentList clusteredDocumentList = null;
    private DocumentWordCountsList documentWordCountsList = null;
}
