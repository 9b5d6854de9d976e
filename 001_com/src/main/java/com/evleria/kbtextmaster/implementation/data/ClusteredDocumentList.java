package com.evleria.kbtextmaster.implementation.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Data object that stores all ClusteredDocument objects, keyed by ID.
 * This class must have no Prevayler specifics.
 */
public class ClusteredDocumentList implements Serializable {
  // This attribute holds all clustered documents.
  private HashMap clusteredDocuments = new HashMap();

  // Functions to modify the data are called by Transaction
  // objects.
  public void addClusteredDocument(ClusteredDocument task) {
    // Keyed by getID(), so adding a second document with the same ID replaces the first.
    clusteredDocuments.put(task.getID(), task);
  }

  public void removeClusteredDocument(ClusteredDocument task) {
    // Removal matches by ID only; an absent ID changes nothing.
    clusteredDocuments.remove(task.getID());
  }

  // Query methods are called from the business logic directly
  public HashMap getClusteredDocuments() {
    // Returns the live map, not a copy.
    return clusteredDocuments;
  }
}
