/*
 * Holds an ordered list of QAsnLicExceedInfo elements and encodes, decodes and prints it as a
 * sequence-of. Each element handles its own serialize, deserialize and print. Elements sit untyped
 * in the inherited Vector and are cast on each use, so an element of any other class makes these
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

public class QAsnLicExceedInfoLst extends Vector implements FStruct { 
   
   //default constructor
   public QAsnLicExceedInfoLst() {}
   
   //copy constructor
   public QAsnLicExceedInfoLst(QAsnLicExceedInfoLst arg) {
      // Copies references, not elements, so the new list and arg hold the same element objects.
      Enumeration e=arg.elements();
      while (e.hasMoreElements()) {
			addElement((QAsnLicExceedInfo)e.nextElement());
	   }
   }
   
   //serialization
   public void serialize(Encoder enc) 
      throws FStruException {
      int tmpseq_of_nr=enc.serializeSequenceOf();
      Enumeration e=elements();
      while (e.hasMoreElements()) {
			((QAsnLicExceedInfo)e.nextElement()).serialize(enc);
	   }
      enc.finishedBy(tmpseq_of_nr);
   }
   
   //deserialization
   public void deserialize(Decoder dec) 
      throws FStruException {
      int tmpseq_of_nr=dec.deserializeSequenceOf();
      // Elements are decoded and appended until the decoder's finishedBy reports the end of the
      // sequence-of. An encoding with no elements adds nothing, and elements already present are
      // kept.
      while (!dec.finishedBy(tmpseq_of_nr)) {
         QAsnLicExceedInfo tmp=new QAsnLicExceedInfo();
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
	  		// Separators go between elements and a newline after the last one. With indent 0 and
	  		// two elements, each element starts on a new line indented by two spaces, the first
	  		// ends with a comma, and a final "}" closes the list.
	  		if (!firstElement) {
	  			os.println(',');
			}
			firstElement=false;
	  		for (int ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnLicExceedInfo)e.nextElement()).print(os, indent+2);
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
