package com.evleria.kbtextmaster.demo;

import com.evleria.kbtextmaster.api.API;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A document manager that scans a directory every n seconds and adds any new documents
 * to KbTextMaster.
 */
public class DocumentDirectoryManager implements Runnable {
	private API api;
	private String directoryPath;
	private int scanIntervalInSeconds;
	
	public DocumentDirectoryManager(String docDirectoryPath, int updateIntervalInSeconds) throws Exception {
		directoryPath = docDirectoryPath;
		api = new API();
		api.preloadStaticData();
		scanIntervalInSeconds = updateIntervalInSeconds;
		// The thread is started only after all fields are set, so run() never sees them unset. It
		// never ends, so the JVM keeps running after main returns.
		new Thread(this).start();
	}
	
	/**
	 * Blocks construction without a directory path and interval.
	 */
	private DocumentDirectoryManager() {};
	
	public void run() {
		while(true) {
		  try {
			// Sleeps before scanning, so the first scan comes one interval after start; with 5
			// seconds that is 5000 ms.
			Thread.sleep(1000L * scanIntervalInSeconds);
			findNewFiles();
		  }
		  catch(Exception ex) {
			  // Any error is printed and the loop continues, so the next scan tries again.
			  ex.printStackTrace();
		  }
		}
	}
	
	private void findNewFiles() throws Exception {
	    // get a list of all text files in the specified input directory:
	    File input_dir = new File(directoryPath);
	    FilenameFilter filenameFilter = new AllNonDirFileFilter();
	    String[] file_names = input_dir.list(filenameFilter);
	    if (file_names == null || file_names.length == 0) {
	    	return;
	    }
	    
	    for (int i=0; i<file_names.length; i++) {
	      // add document to search directory if the document is not already there:
	      String full_path = directoryPath + "/" + file_names[i];
	      // Files already in the cluster are skipped, so each scan adds only files new since the
	      // last one.
	      if (api.isDocumentInCluster(full_path) == false) {
	        System.out.println(" Document not in system. adding: " + full_path);
	        // add document to index:
	        String doc_text = api.getText(full_path);
	        api.addDocumentToIndex(full_path, doc_text);
	        // add document to cluster:
	        api.addDocumentToCluster(full_path, doc_text);
	      }
	    }
	}
	
	class AllNonDirFileFilter implements FilenameFilter {
	    public final boolean accept(File dir, String name) {
	    	if (name.equals(".DS_Store")) return false; 
	    	File f = new File(dir.toString() + "/" + name);
	    	if(f.isDirectory()) {
	    	  return false;
	    	}
	    	return true;
	    }
	}
	  
	public static void main(String[] args) throws Exception {
		if (args.length > 0) {
	      new DocumentDirectoryManager(args[0], 5); 
		}
		else {
			System.out.println("Specify a document source directory as a command line argument.");
		}
	}
}
