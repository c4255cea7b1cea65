/*
 * Keeps an ordered Vector of QAsnETHTrailTPIndex records and encodes it as a SEQUENCE OF. Each
 * element's own serialize, deserialize and print does the per-record work. Elements are written in
 * Vector order and read back in that same order.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnETHTrailTPIndexList extends Vector implements
      FStruct {
   public QAsnETHTrailTPIndexList(){}
   

   /**
    * Copies references only: the new list holds the same element objects as arg, so a change made
    * through one list shows in the other.
    */
   public QAsnETHTrailTPIndexList(final  QAsnETHTrailTPIndexList arg) {
      QAsnETHTrailTPIndex tmp = null;
      for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
         tmp = (QAsnETHTrailTPIndex) e.nextElement();
         this.addElement(tmp);
      }
   }

   public void serialize(final Encoder enc) throws FStruException {

      final int seq_of_nr = enc.serializeSequenceOf();
      for (final Enumeration e = this.elements(); e.hasMoreElements();) {
         ((QAsnETHTrailTPIndex) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(final Decoder dec) throws FStruException {

      QAsnETHTrailTPIndex tmp = null;
      final int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy serves as the loop test, turning true once the whole SEQUENCE OF has been
      // consumed. Decoded elements are appended after whatever the list already holds.
      while (!dec.finishedBy(seq_of_nr)) {
         tmp = new QAsnETHTrailTPIndex();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }
   }

   /**
    * A comma and newline go before every element except the first, and a newline after the last.
    * An empty list prints only the header line and the indented closing brace.
    */
   public void print(final PrintStream os, final int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (final Enumeration e = this.elements(); e.hasMoreElements();) {
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         int ii;
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }
         ((QAsnETHTrailTPIndex) e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }
      for (int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }
      os.print('}');
   }

   public void print(final PrintStream os) {
      this.print(os, 0);
   }
   
   public String toString() {
      final ByteArrayOutputStream baos = new ByteArrayOutputStream();
      final PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
