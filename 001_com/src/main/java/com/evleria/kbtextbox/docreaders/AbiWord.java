/*
 * Reads an AbiWord file's text. The constructor parses the whole file with SAX, and the inner
 * handler appends the trimmed text found while the latest opened element is "p" or "c", one line
 * per chunk. getText then returns what was gathered.
 */
package com.evleria.kbtextbox.docreaders;

import java.io.FileInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// ----------------------------------------------------------------------
//
// Extracts the text found in "p" and "c" elements of AbiWord files.
//
// ----------------------------------------------------------------------

public class AbiWord {
	public AbiWord(String filePath) {
		try {
			// Created first so that getText returns empty or partial text, not null, when anything
			// below fails.
			rawTextStringBuffer = new StringBuffer();

			FileInputStream inputStream = new FileInputStream(filePath);

			SAXParserFactory saxFactory = SAXParserFactory.newInstance();
			saxFactory.setValidating(false);
			saxFactory.setNamespaceAware(false);
			// no external entities or DTDs are resolved
			saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// A factory that does not recognise a feature throws here, and the catch below then
			// leaves the text empty.
			saxFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = saxFactory.newSAXParser();
			try {
				parser.parse(inputStream, new AbiWordSaxHandler());
			} finally {
				inputStream.close();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public String getText() {
		return rawTextStringBuffer.toString();
	}

	class AbiWordSaxHandler extends DefaultHandler {
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// Only start tags update this, so text after a closing child tag is still judged by
			// that child's name.
			lastElementName = qName;
		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {
			if (length == 0)
				return;
			String s = new String(ch, start, length).trim();
			if (s.length() > 0) {
				if (      lastElementName.equals("p") ||
						  lastElementName.equals("c")) {
					rawTextStringBuffer.append(s);
					rawTextStringBuffer.append("\n");
				}
			}
		}

		private String lastElementName = "";
	}

	private StringBuffer rawTextStringBuffer;
}
