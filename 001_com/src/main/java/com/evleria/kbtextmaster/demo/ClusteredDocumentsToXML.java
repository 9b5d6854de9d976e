package com.evleria.kbtextmaster.demo;

import com.evleria.kbtextmaster.api.API;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Scan a directory of text documents, and dumps the contents of the document cluster
 * in XML format.
 */
public class ClusteredDocumentsToXML
{
	
  public static void main(String[] args) throws Exception {
  	if (args.length == 0) {
  		System.err.println(
  		  "This program requires 1 argument: a path to a directory full of documents.");
  		// Exit code 1 marks the missing directory argument.
  		System.exit(1);
  	}
  	
  	API api = new API();
  	
    // get a list of all text files in the specified input directory:
    File input_dir = new File(args[0]);
    FilenameFilter filenameFilter = new AllNonDirFileFilter();
    String[] file_names = input_dir.list(filenameFilter);
    // A missing or unreadable directory gives null; in that case, or when it is empty, no XML file
    // is written.
    if (file_names == null || file_names.length == 0) {
    	return;
    }
    else {
      for (int i=0; i<file_names.length; i++) {
        // add document to search directory if the document is not already there:
        String full_path = args[0] + "/" + file_names[i];
        // Documents already in the cluster are skipped, so rerunning on the same directory adds
        // only new files.
        if (api.isDocumentInCluster(full_path) == false) {
          System.out.println(" Document not in system. adding: " + full_path);
          // add document to index:
          String doc_text = api.getText(full_path);
          api.addDocumentToIndex(full_path, doc_text);
          // add document to cluster:
          api.addDocumentToCluster(full_path, doc_text);
        }
      }
      // Written to a fixed name in the current working directory.
      api.saveClusteredDocumentsToXml("test_cluster_output.xml");
    }
  }
  	
  static class AllNonDirFileFilter implements FilenameFilter {
    public final boolean accept(File dir, String name) {
    	// Only .DS_Store is excluded by name; other hidden files are still accepted.
    	if (name.equals(".DS_Store")) return false; 
    	File f = new File(dir.toString() + "/" + name);
    	if(f.isDirectory()) {
    	  return false;
    	}
    	return true;
    }
  }

}
