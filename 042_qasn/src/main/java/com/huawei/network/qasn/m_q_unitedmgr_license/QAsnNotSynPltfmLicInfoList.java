/*
 * Collects QAsnNotSynPltfmLicInfo records in a Vector and encodes them as a sequence-of, with each
 * record writing its own sequence and its optional tagged parts inside the list. deserialize
 * builds one new record per encoded entry and adds it, stopping when finishedBy returns true.
 * print and toString render the whole nested structure as indented text, and toString builds the
 * full string in memory.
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

public class QAsnNotSynPltfmLicInfoList extends Vector implements FStruct {
   public QAsnNotSynPltfmLicInfoList () {
   }

   /**
    * The new list holds the same record objects as arg, in the same order.
    */
   public QAsnNotSynPltfmLicInfoList (QAsnNotSynPltfmLicInfoList arg) {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         addElement((QAsnNotSynPltfmLicInfo)((QAsnNotSynPltfmLicInfo)e.nextElement()));
      }
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr;
      seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while(e.hasMoreElements()) {
         ((QAsnNotSynPltfmLicInfo)(QAsnNotSynPltfmLicInfo)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr;
      seq_of_nr = dec.deserializeSequenceOf();
      // Each pass checks finishedBy first, so an empty sequence adds nothing; if decoding a record
      // throws FStruException, the records read before it stay in the list.
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnNotSynPltfmLicInfo tmp = new QAsnNotSynPltfmLicInfo();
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
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         ((QAsnNotSynPltfmLicInfo)(QAsnNotSynPltfmLicInfo)e.nextElement()).print(os,indent+2);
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
