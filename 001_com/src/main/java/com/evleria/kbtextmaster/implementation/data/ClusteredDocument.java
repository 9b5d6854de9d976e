/*
 * Serializable record pairing a document ID with a ScoredList of similar documents;
 * ClusteredDocumentList stores these in a map keyed by getID, so one entry per ID is kept.
 */
package com.evleria.kbtextmaster.implementation.data;

import com.branetor.data.ScoredList;

import java.io.Serializable;

public class ClusteredDocument implements Serializable {
  private String ID;
  private ClusteredDocument() {}

  public ClusteredDocument(String ID, ScoredList scoredList) {
    this.ID = ID;
    similarDocuments = scoredList;
  }

  /**
   * Matches on ID alone, and any object that is not a ClusteredDocument gives false.
   */
  public boolean equal(Object obj) {
    if (obj instanceof ClusteredDocument) {
      ClusteredDocument t = (ClusteredDocument) obj;
      return ID.equals(t.getID());
    }
    else return false;
  }
  private ScoredList similarDocuments = null;


  public String getID() {
    return ID;
  }

  public ScoredList getSimilarDocuments() {
    return similarDocuments;
  }

  public void setSimilarDocuments(ScoredList similarDocuments) {
    this.similarDocuments = similarDocuments;
  }
}
