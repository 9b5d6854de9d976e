/*
 * Reads a whole file into a string with the default charset, 512 characters at a time, until read
 * reports end of stream.
 */
package com.evleria.kbtextbox.docreaders;

import java.io.FileReader;

public class Text {
	public String getText(String filePath) throws Exception {
		StringBuffer sb = new StringBuffer(2000);
		FileReader fr = new FileReader(filePath);
		char[] buf = new char[512];
		while (true) {
			int numRead = fr.read(buf);
			if (numRead < 1) break;
			sb.append(buf, 0, numRead);
		}
		fr.close();
		return sb.toString();
	}
}
