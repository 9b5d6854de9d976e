package com.evleria.kbtextmaster.implementation.data;

import java.util.Date;

import org.prevayler.TransactionWithQuery;

/**
 * Journaled transaction that stores one ClusteredDocument and returns it as the query result; the
 * document is serialized with it, so it must stay Serializable.
 */
public class AddClusteredDocumentSet implements TransactionWithQuery {
  private final ClusteredDocument doc;

  public AddClusteredDocumentSet(ClusteredDocument doc) {
    this.doc = doc;
  }

  // The executeAndQuery method will be called with the system on which the
  // query method will be executed, i.e. the prevalent system.  The system
  // Object passed is either a newly instantiated system or the object
  // returned by journal replay.
  public Object executeAndQuery( Object prevalentSystem, Date executionTime )
    throws Exception {
    // Throws ClassCastException unless the prevalent system is a ClusteredDocumentList.
    ClusteredDocumentList system = (ClusteredDocumentList)prevalentSystem;  // Note the cast.
    system.addClusteredDocument(doc);
    return doc;
  }

}
