/*
 * Holds a single integer field, licChgType, and moves it through an Encoder or Decoder wrapped in
 * a one-field sequence, or prints it as indented text. serialize and deserialize mirror each
 * other, so the field order they use must stay the same.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLicStatusChgRpt implements FStruct {
   public java.math.BigInteger licChgType;
   public QAsnLicStatusChgRpt () {
   }

   public QAsnLicStatusChgRpt (QAsnLicStatusChgRpt arg) {
      licChgType = arg.licChgType;
   }
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr;
      // The number returned here is handed back to finishedBy, so the opening and closing calls
      // stay paired around the field write.
      seq_nr = enc.serializeSequence();
      enc.serializeInteger(licChgType);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      licChgType = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Expects licChgType to be set, because calling toString on a null value throws
    * NullPointerException.
    */
   public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("licChgType = ");
      os.print(licChgType.toString());
      os.println();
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
