/*
 * Pulls text out of a PowerPoint file. A POIFS reader walks the file's internal streams and hands
 * each one to the listener, which scans its bytes for text records and appends them to a shared
 * buffer read by getText. Everything happens in the constructor, which throws if the file can't be
 * opened or read.
 */
package com.evleria.kbtextbox.docreaders;

import java.io.FileInputStream;

import org.apache.poi.poifs.eventfilesystem.POIFSReader;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.util.LittleEndian;

public class PowerPoint {

	 public static void main( final String[] args ) throws Exception {

		   String fileName = args[0];

		   PowerPoint test = new PowerPoint(fileName);
		   System.out.println("\n\nTEXT:\n" + test.getText());
	   }

	   public PowerPoint(String filePath) throws Exception {
	      final POIFSReader reader = new POIFSReader();
	      final MyPOIFSReaderListener listener = new MyPOIFSReaderListener();

	      reader.registerListener(listener);
	      FileInputStream in = new FileInputStream(filePath);
	      try {
	         reader.read(in);
	      } finally {
	         in.close();
	      }
	   }

	   public String getText() { return sb.toString(); }

	   StringBuffer sb = new StringBuffer(8192);

	   class MyPOIFSReaderListener
	      implements POIFSReaderListener {

	      public void processPOIFSReaderEvent(final POIFSReaderEvent event) {
	         DocumentInputStream dis;
	         char nullChar = '\0';
	         char verticalTab = (char) 11;

	         try {
	            dis = event.getStream();
	            byte[] btoWrite = new byte[dis.available()];
	            dis.read(btoWrite, 0, dis.available());

	            // Stopping 20 bytes short keeps the two-byte and four-byte header reads at offsets
	            // i+2 and i+4 inside the array. Every byte offset is tried as a possible record
	            // start.
	            for (int i = 0; i < btoWrite.length - 20; i++) {

	               long type = LittleEndian.getUShort(btoWrite, i + 2);

	               long size = LittleEndian.getUInt(btoWrite, i + 4);

	               // 4008 marks a record holding text
	               if (type == 4008) {
	                  try {
	                     // Null and vertical-tab characters become spaces. A length running past
	                     // the array throws here and is only printed, so the scan goes on.
	                     String s = new String(btoWrite, i + 4 + 1, (int) size + 3)
	                             .replace(nullChar, ' ').replace(verticalTab, ' ');
	                     if (!s.trim().startsWith("Click to edit"))
	                       sb.append(s);
	                  }
	                  catch (Exception e) {
	                	  System.out.println("error:" + e);
	                  }
	               }
	            }
	         }
	         catch (Exception ex) {
	            ex.printStackTrace();
	         }
	      }
	   }
}
