package com.evleria.kbtextmaster.implementation.data;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Journaled transaction that deletes the counts stored under task's file path; the counts
 * themselves are not compared.
 */
public class RemoveDocumentWordCounts implements Transaction {
  private DocumentWordCounts task;

  public RemoveDocumentWordCounts(DocumentWordCounts task) {
    this.task = task;
  }

  // The executeOn method will be called with the appropriate system,
  // i.e. the prevalent system when you call prevayler.execute(...)
  // and the system object passed when replaying the journal upon
  // startup. Every transaction class implements the executeOn
  // method from Prevayler's Transaction interface.
  public void executeOn(Object prevalentSystem, Date executionTime) {
    // Throws ClassCastException for any other prevalent system type.
    DocumentWordCountsList system = (DocumentWordCountsList) prevalentSystem;  // Note the cast.
    system.removeDocumentWordCounts(task);
  }

}
