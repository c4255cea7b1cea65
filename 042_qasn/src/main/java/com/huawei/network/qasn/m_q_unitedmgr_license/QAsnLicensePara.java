/*
 * Represents a name/value pair of raw byte arrays, encoded as a two-field sequence with name
 * before value. deserialize must read the fields in the same order serialize writes them, and
 * print shows both through FStruFormat.convertToString, with a comma after name only.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLicensePara implements FStruct {
   public byte[] name;
   public byte[] value;
   public QAsnLicensePara () {
   }

   /**
    * Makes separate copies of both arrays, so later changes to arg's bytes do not reach this
    * object; arg.name and arg.value must both be non-null, or reading length throws
    * NullPointerException.
    */
   public QAsnLicensePara (QAsnLicensePara arg) {
      name = new byte[arg.name.length];
      System.arraycopy(arg.name,0,name,0,arg.name.length);
      value = new byte[arg.value.length];
      System.arraycopy(arg.value,0,value,0,arg.value.length);
   }
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      enc.serializeOctetString(name);
      enc.serializeOctetString(value);
      enc.finishedBy(seq_nr);
   }

   /**
    * The arrays returned by the decoder replace any earlier name and value outright.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      name = dec.deserializeOctetString();
      value = dec.deserializeOctetString();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("name = ");
      os.print(FStruFormat.convertToString(name));
      os.println(',');
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("value = ");
      os.print(FStruFormat.convertToString(value));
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
