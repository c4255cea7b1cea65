/*
 * Keeps an ordered list of QAsnLeafUniAps records in a raw Vector and encodes it as a sequence-of,
 * with one element per record in list order. Decoding appends each new record to the end of the
 * list. Elements are cast to QAsnLeafUniAps on copy, serialize and print, so any other object in
 * the list raises ClassCastException at those points.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniApsList extends Vector implements FStruct {
   public QAsnLeafUniApsList() {
   }

   /**
    * Adds the same element references as arg, so the two lists share their records.
    */
   public QAsnLeafUniApsList(QAsnLeafUniApsList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnLeafUniAps)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seqOfNr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((QAsnLeafUniAps)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seqOfNr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seqOfNr = dec.deserializeSequenceOf();

      // Reads records until finishedBy reports the end of the sequence-of, so an empty sequence
      // adds nothing. New records are appended after whatever this list already holds.
      while(!dec.finishedBy(seqOfNr)) {
         QAsnLeafUniAps tmp = new QAsnLeafUniAps();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * Elements are separated by a comma and a newline, and the last one ends with a bare newline.
    * An empty list prints only the header line and the closing brace.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         if (!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         int ii;
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnLeafUniAps)e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
