/*
 * Holds an ordered Vector of QAsnLicensePara pairs and encodes it as a sequence-of, with each pair
 * writing its own two-field sequence inside the list's. deserialize creates and fills a new
 * QAsnLicensePara per entry until finishedBy reports the end, so the input sets the entry count.
 * QAsnNotSynPltfmLicInfo uses this type for its optional subItem field.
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

public class QAsnLicenseParaList extends Vector implements FStruct {
   public QAsnLicenseParaList () {
   }

   /**
    * Adds arg's elements in order; the same QAsnLicensePara objects end up in both lists, so a
    * change made to a pair through one list shows through the other.
    */
   public QAsnLicenseParaList (QAsnLicenseParaList arg) {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         addElement((QAsnLicensePara)((QAsnLicensePara)e.nextElement()));
      }
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr;
      seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while(e.hasMoreElements()) {
         ((QAsnLicensePara)(QAsnLicensePara)e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr;
      seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr)) {
         QAsnLicensePara tmp = new QAsnLicensePara();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   /**
    * Separates elements with "," plus a line break and ends the last with a line break; with two
    * pairs at indent 0, each pair's output starts after two spaces and the closing "}" sits at
    * column 0.
    */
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
         ((QAsnLicensePara)(QAsnLicensePara)e.nextElement()).print(os,indent+2);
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
