/*
 * Keeps an ordered Vector of QAsnPortLicDetailInfo entries and encodes them as a sequence-of, with
 * each entry serializing its devname, devid and port list inside it. Decoding adds one freshly
 * built entry per encoded item until finishedBy returns true, so the encoded data sets the length.
 * print gives each entry indent+2, nesting it inside the list's header and closing brace.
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

public class QAsnPortLicDetailInfoList extends Vector implements FStruct {
   public QAsnPortLicDetailInfoList () {
   }

   /**
    * The copy holds the same entry objects as arg, in the same order.
    */
   public QAsnPortLicDetailInfoList (QAsnPortLicDetailInfoList arg) {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         addElement((QAsnPortLicDetailInfo)((QAsnPortLicDetailInfo)e.nextElement()));
      }
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr;
      seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while(e.hasMoreElements()) {
         ((QAsnPortLicDetailInfo)(QAsnPortLicDetailInfo)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr;
      seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnPortLicDetailInfo tmp = new QAsnPortLicDetailInfo();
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
         // A comma goes before every element after the first, and a line break follows only the
         // last, so one element prints as the header line, two spaces and the entry's output, a
         // line break, then "}".
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnPortLicDetailInfo)(QAsnPortLicDetailInfo)e.nextElement()).print(os,indent+2);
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
