/*
 * Keeps an ordered Vector of QAsnLicTryoutInfo records and encodes them as a sequence-of, letting
 * each record serialize itself into the same Encoder between the opening call and finishedBy.
 * Decoding builds a fresh record per entry until finishedBy signals the end of the sequence. print
 * hands each record indent+2 so its output is offset from the list's header and closing brace.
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

public class QAsnLicTryoutInfoList extends Vector implements FStruct {
   public QAsnLicTryoutInfoList () {
   }

   public QAsnLicTryoutInfoList (QAsnLicTryoutInfoList arg) {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         addElement((QAsnLicTryoutInfo)((QAsnLicTryoutInfo)e.nextElement()));
      }
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr;
      seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while(e.hasMoreElements()) {
         ((QAsnLicTryoutInfo)(QAsnLicTryoutInfo)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr;
      seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is checked before each read, so an empty encoded sequence yields no elements
      // and creates no record.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnLicTryoutInfo tmp = new QAsnLicTryoutInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      int ii;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         // Every element but the first is preceded by "," and a line break, and only the last is
         // followed by a bare line break, so commas appear only between elements.
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnLicTryoutInfo)(QAsnLicTryoutInfo)e.nextElement()).print(os,indent+2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }
      for (ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }


   public void print(PrintStream os) {
      print(os,0);
   }


   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
