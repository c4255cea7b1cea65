/*
 * Keeps a Vector of ARP entry records and encodes it as a sequence-of, delegating each element to
 * the entry's own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_nml_arp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTestCaseArpInfoList extends Vector implements FStruct {

   public QAsnTestCaseArpInfoList() {
   }

   /**
    * Adds the same element objects, not copies, so both lists share entries. An element of any
    * other type throws ClassCastException.
    */
   public QAsnTestCaseArpInfoList(QAsnTestCaseArpInfoList arg) {
      Object element;
      for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnTestCaseArpInfo) element)) {
         element = e.nextElement();
      }
   }

   public void serialize(Encoder enc)
      throws	FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      // Every element must be a QAsnTestCaseArpInfo, or the cast throws ClassCastException.
      for (Enumeration e = elements(); e.hasMoreElements();) {
         ((QAsnTestCaseArpInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec)
      throws	FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decodes entries until finishedBy reports the end. New entries are appended after any
      // existing ones, because the list is not cleared first.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnTestCaseArpInfo tmp = new QAsnTestCaseArpInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   /**
    * Separates elements with commas and puts a newline after the last one. An empty list prints
    * only the header line and the indented closing brace.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      int		ii;

      os.println("{ -- SEQUENCE OF --");
      for (Enumeration e = elements(); e.hasMoreElements(); ) {
         if (!nonePrinted) {
		        os.println(',');
	      }
         nonePrinted = false;
         for (ii = 0; ii < indent + 2; ii++) {
		        os.print(' ');
	      }
         QAsnTestCaseArpInfo e_elem = (QAsnTestCaseArpInfo) e.nextElement();
         e_elem.print(os,indent + 2);
         if (!e.hasMoreElements()) {
		        os.println();
	      }
      }
      for (ii = 0; ii < indent; ii++) {
		  os.print(' ');
	  }
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream	ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
