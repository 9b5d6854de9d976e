package com.evleria.kbtextmaster.implementation;

import com.evleria.kbtextbox.docreaders.AbiWord;
import com.evleria.kbtextbox.docreaders.HTML;
import com.evleria.kbtextbox.docreaders.OpenOffice;
import com.evleria.kbtextbox.docreaders.PDF;
import com.evleria.kbtextbox.docreaders.PowerPoint;
import com.evleria.kbtextbox.docreaders.Text;
import com.evleria.kbtextbox.docreaders.Word;

public class GetDocumentPlainText {
	
	private final int TEXT = 0;
	private final int WORD = 1;
	private final int POWERPOINT = 2;
	private final int OOo = 3;
	private final int ABIWORD = 4;
	private final int HTML = 5;
	private final int PDF = 6;
	
    /**
     * Read the plain text of a document, choosing the reader by file extension
     * @param filePath - file path 
     */
    public String getText(String filePath) throws Exception {
		String ret = "";
		int fileType = TEXT;
		int index = filePath.lastIndexOf(".");
		if (index > -1) {
		String extension = filePath.substring(index);
		if (extension.equals(".doc") || extension.equals(".DOC")) {
			fileType = WORD;
		}
		if (extension.equals(".ppt") || extension.equals(".PPT")) {
			fileType = POWERPOINT;
		}
		if (extension.equals(".sxw") || extension.equals(".SXW")) {
			fileType = OOo;
		}
		if (extension.equals(".abw") || extension.equals(".ABW")) {
			fileType = ABIWORD;
		}
		if (extension.equals(".htm") || extension.equals(".HTM")) {
			fileType = HTML;
		}
		if (extension.equals(".html") || extension.equals(".HTML")) {
			fileType = HTML;
		}
		if (extension.equals(".pdf") || extension.equals(".PDF")) {
			fileType = PDF;
		}		
		}
		switch (fileType) {
		case TEXT:
		ret = (new Text()).getText(filePath);
		break;
		case WORD:
		ret = (new Word(filePath)).getText();
		break;
		case POWERPOINT:
		ret = (new PowerPoint(filePath)).getText();
		break;
		case OOo:
		ret = (new OpenOffice(filePath)).getText();
		break;
		case ABIWORD:
		ret = (new AbiWord(filePath)).getText();
		break;
		case HTML:
		ret = (new HTML(filePath)).getText();
		break;
		case PDF:
		ret = (new PDF(filePath)).getText();
		break;
        	}    
    	return ret;
    }

}
