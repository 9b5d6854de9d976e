package com.evleria.kbtextmaster.implementation.data;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Journaled transaction that deletes the stored document whose ID matches task; other fields of
 * task are not consulted.
 */
public class RemoveClusteredDocument implements Transaction {
  private ClusteredDocument task;

  public RemoveClusteredDocument(ClusteredDocument task) {
    this.task = task;
  }

  // The executeOn method will be called with the appropriate system,
  // i.e. the prevalent system when you call prevayler.execute(...)
  // and the system object passed when replaying the journal upon
  // startup. Every transaction class implements the executeOn
  // method from Prevayler's Transaction interface.
  public void executeOn(Object prevalentSystem, Date executionTime) {
    // Throws ClassCastException for any other prevalent system type.
    ClusteredDocumentList system = (ClusteredDocumentList) prevalentSystem;  // Note the cast.
    system.removeClusteredDocument(task);
  }

}
