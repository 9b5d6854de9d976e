package com.evleria.kbtextbox.docreaders;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// ----------------------------------------------------------------------
//
// This class extracts text for OpenOffice files.  Note that
// OpenOffice files are PK ZIP files and we use the Java ZipFile
// class to get the content.xml entry as data for parsing.
//
// ----------------------------------------------------------------------

public class OpenOffice {
	/**
	 * Only the content.xml entry is read; failures are printed, not thrown, and leave the text
	 * collected so far.
	 */
	public OpenOffice(String filePath) {
		ZipFile zipFile = null;
		try {
			rawTextStringBuffer = new StringBuffer();

			zipFile = new ZipFile(filePath);
			Enumeration enumeration = zipFile.entries();
			while (enumeration.hasMoreElements()) {
				ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
				// only the "content.xml" entry is parsed
				if (zipEntry.getName().equals("content.xml")) {
					SAXParserFactory saxFactory = SAXParserFactory.newInstance();
					saxFactory.setValidating(false);
					// With namespaces on, qName still carries the prefix exactly as written in the
					// file.
					saxFactory.setNamespaceAware(true);
					// no external entities or DTDs are resolved
					saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					saxFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					InputSource inputSource = new InputSource(new BufferedInputStream(zipFile.getInputStream(zipEntry)));
					// Skip the XML declaration and the DOCTYPE: the stream past the second '>' (at
					// most 500 bytes) before parsing
					InputStream byteStream = inputSource.getByteStream();
					byteStream.mark(500);
					StringBuffer skipped = new StringBuffer();
					int count = 0;
					// Reading -1 at end of stream casts to a char that is never '>', so a short
					// stream just runs the loop out.
					for (int i = 0; i < 500; i++) {
						char ch = (char) byteStream.read();
						skipped.append(ch);
						if (ch == '>') count++;
						if (count > 1) break;
					}
					// Without a DOCTYPE the second tag is the root start tag, which must be parsed.
					if (skipped.indexOf("<!DOCTYPE") < 0) byteStream.reset();
					SAXParser parser = saxFactory.newSAXParser();
					// The parser gets the remaining bytes, so nothing skipped above is seen.
					parser.parse(byteStream, new OpenOfficeSaxHandler());
					byteStream.close();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			// closing the zip file closes its entry streams too
			try {
				zipFile.close();
			} catch (Exception ex) { }
		}
	}

	public String getText() {
		return rawTextStringBuffer.toString();
	}

	class OpenOfficeSaxHandler extends DefaultHandler {
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			lastElementName = qName;
		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {
			if (length == 0)
				return;
			String s = new String(ch, start, length).trim();
			if (s.length() > 0) {
				// The match is on the prefixed name, so it depends on the document using the
				// prefix "text".
				if (lastElementName.equals("text:p")) {
					rawTextStringBuffer.append(s);
					// Paragraphs are joined with single spaces, not newlines.
					rawTextStringBuffer.append(" ");
				}
			}
		}

		private String lastElementName = "";
	}

	private StringBuffer rawTextStringBuffer;
}
