package com.evleria.kbtextmaster.implementation.data;

import java.util.Date;

import org.prevayler.TransactionWithQuery;

/**
 * Transaction that stores one DocumentWordCounts keyed by its file path, replacing any earlier
 * counts for the same path.
 */
public class AddDocumentWordCounts implements TransactionWithQuery {
  private final DocumentWordCounts wordCounts;

  public AddDocumentWordCounts(DocumentWordCounts wordCounts) {
    this.wordCounts = wordCounts;
  }

  // The executeAndQuery method will be called with the system on which the
  // query method will be executed, i.e. the prevalent system.  The system
  // Object passed is either a newly instantiated system or the object
  // returned by journal replay.
  public Object executeAndQuery( Object prevalentSystem, Date executionTime )
    throws Exception {
    // Any other prevalent system type fails here with ClassCastException.
    DocumentWordCountsList system = (DocumentWordCountsList)prevalentSystem;  // Note the cast.
    system.addDocumentWordCounts(wordCounts);
    return wordCounts;
  }

}
