/*
 * Holds an ordered list of port records and encodes, decodes and prints it as a sequence-of. Each
 * element handles its own serialize, deserialize and print. Elements sit untyped in the inherited
 * Vector and are cast to QAsnLicPortInfo on each use, so an element of any other class makes these
 * methods throw ClassCastException.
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

public class QAsnLicPortInfoList extends Vector implements FStruct { 
   
   //default constructor
   public QAsnLicPortInfoList() {}
   
   //copy constructor
   public QAsnLicPortInfoList(QAsnLicPortInfoList arg) {
      // Only references are copied, so both lists point to the same port records.
      Enumeration e=arg.elements();
      while (e.hasMoreElements()) {
			addElement((QAsnLicPortInfo)e.nextElement());
	   }
   }
   
   //serialization
   public void serialize(Encoder enc) 
      throws FStruException {
      int tmpseq_of_nr=enc.serializeSequenceOf();
      Enumeration e=elements();
      while (e.hasMoreElements()) {
			((QAsnLicPortInfo)e.nextElement()).serialize(enc);
	   }
      enc.finishedBy(tmpseq_of_nr);
   }
   
   //deserialization
   public void deserialize(Decoder dec) 
      throws FStruException {
      int tmpseq_of_nr=dec.deserializeSequenceOf();
      // Each pass decodes one record and appends it, until the decoder's finishedBy reports the
      // end of the sequence-of. Elements already in the list stay in front of the new ones.
      while (!dec.finishedBy(tmpseq_of_nr)) {
         QAsnLicPortInfo tmp=new QAsnLicPortInfo();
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
	  		// A comma goes before each element after the first, and a newline after the last. An
	  		// empty list prints only the header line followed by "}".
	  		if (!firstElement) {
	  			os.println(',');
			}
			firstElement=false;
	  		for (int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnLicPortInfo)e.nextElement()).print(os, indent+2);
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
