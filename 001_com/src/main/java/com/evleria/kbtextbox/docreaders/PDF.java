/*
 * Extracts a PDF's text with PDFBox. The constructor parses the file, strips the text into a
 * string writer and keeps it for getText; on failure the text stays empty.
 */
package com.evleria.kbtextbox.docreaders;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;

import org.pdfbox.cos.COSDocument;
import org.pdfbox.pdfparser.PDFParser;
import org.pdfbox.util.PDFTextStripper;

/**
 * Class to extract text from pdf documents. Uses PDFBox API for text
 * extraction.
 *
 */
public class PDF
{

  public PDF(String fname) {
    InputStream input = null;
    COSDocument document = null;
    try {
      input = new FileInputStream(fname);
      StringWriter out = new StringWriter();
      PDFTextStripper stripper = new PDFTextStripper();
      PDFParser parser = new PDFParser(input);
      parser.parse();
      document = parser.getDocument();
      stripper.writeText(document, out);
      rawText = out.toString();
    }
    catch (Exception e) {
      System.out.println("PDF error: " + e);
      e.printStackTrace();
    }
    finally {
      // If opening or parsing failed, document or input is still null, and the empty catch absorbs
      // the resulting exception.
      try { document.close(); } catch (Exception e) { }
      try { input.close(); } catch (Exception e) { }
    }
  }

  public String getText() { return rawText; }

  private String rawText = "";

  /**
   * Prints the text of one fixed file.
   */
  public static void main(String args[]) {
	PDF pdf = new PDF("/Users/user/Desktop/nda (complete).pdf");
	System.out.println(pdf.getText());
  }
}
