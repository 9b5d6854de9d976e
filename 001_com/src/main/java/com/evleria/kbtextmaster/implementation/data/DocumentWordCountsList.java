package com.evleria.kbtextmaster.implementation.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Data object that stores all DocumentWordCounts objects, keyed by ID.
 * This class must have no Prevayler specifics.
 */
public class DocumentWordCountsList implements Serializable {
  // This attribute holds all document word counts.
  private HashMap documentWordCountsLists = new HashMap();

  // Functions to modify the data are called by Transaction
  // objects.
  public void addDocumentWordCounts(DocumentWordCounts task) {
    // Keyed by file path, so counting the same file again replaces the earlier entry.
    documentWordCountsLists.put(task.getID(), task);
  }

  public void removeDocumentWordCounts(DocumentWordCounts task) {
    // Matches by file path only; removing an absent entry changes nothing.
    documentWordCountsLists.remove(task.getID());
  }

  // Query methods are called from the business logic directly
  public HashMap getDocumentWordCounts() {
    // Returns the live map of all word counts, not a copy.
    return documentWordCountsLists;
  }
}
