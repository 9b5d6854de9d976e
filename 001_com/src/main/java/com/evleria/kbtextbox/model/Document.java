/*
 * Serializable holder for a document's numeric id and source file path.
 */
package com.evleria.kbtextbox.model;

import java.io.Serializable;

public class Document implements Serializable {

	// properties:
    Long id;
    String originalDocumentPath;
}
