/*
 * Holds an ordered list of capacity records and encodes, decodes and prints it as a sequence-of.
 * Each element handles its own serialize, deserialize and print. Elements are stored untyped in
 * the inherited Vector and cast on each use, so an element of any other class makes these methods
 * throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLicCapaInfoList extends Vector implements FStruct { 
   
   //default constructor
   public QAsnLicCapaInfoList() {}
   
   //copy constructor
   public QAsnLicCapaInfoList(QAsnLicCapaInfoList arg) {
      // Only element references are copied, so both lists share the same record objects and a
      // change to a record shows through either list.
      Enumeration e=arg.elements();
      while (e.hasMoreElements()) {
			addElement((QAsnLicCapaInfo)e.nextElement());
	   }
   }
   
   //serialization
   public void serialize(Encoder enc) 
      throws FStruException {
      int tmpseq_of_nr=enc.serializeSequenceOf();
      Enumeration e=elements();
      while (e.hasMoreElements()) {
			((QAsnLicCapaInfo)e.nextElement()).serialize(enc);
	   }
      enc.finishedBy(tmpseq_of_nr);
   }
   
   //deserialization
   public void deserialize(Decoder dec) 
      throws FStruException {
      int tmpseq_of_nr=dec.deserializeSequenceOf();
      // The decoder's finishedBy is the loop test, and records are read until it reports the end.
      // New records are appended after any elements the list already holds.
      while (!dec.finishedBy(tmpseq_of_nr)) {
         QAsnLicCapaInfo tmp=new QAsnLicCapaInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   
   //printing
   public void print(PrintStream os, int indent) {
      boolean firstElement=true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e=elements();
      while (e.hasMoreElements()) {
	  		// A comma goes before every element but the first, and a newline follows the last one.
	  		// An empty list prints only the header line and then "}" at the outer indent.
	  		if (!firstElement) {
	  			os.println(',');
			}
			firstElement=false;
	  		for (int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnLicCapaInfo)e.nextElement()).print(os, indent+2);
         if (!e.hasMoreElements()) {
				os.println();
		 }
	   }
	   for (int ii=0; ii<indent; ii++) os.print(' ');
	   os.print('}');
   }
   
   public void print(PrintStream os) {
      print(os, 0);
   }
   
   public String toString() {
      ByteArrayOutputStream baos=new ByteArrayOutputStream();
      PrintStream ps=new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
   
}
