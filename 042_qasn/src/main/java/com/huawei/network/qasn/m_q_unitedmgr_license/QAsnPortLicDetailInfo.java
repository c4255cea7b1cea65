/*
 * Groups a byte-array devname, a BigInteger devid and a QAsnLicPortInfoList into one three-field
 * sequence, written and read in that fixed order. oLicenseInfo is created at construction, so
 * deserialize can decode straight into it. All three fields are required, since serialize and
 * print do no null checks.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortLicDetailInfo implements FStruct {
   public byte[] devname;
   public java.math.BigInteger devid;
   /**
    * This field is non-null from the start, and deserialize fills this existing list instead of
    * replacing it.
    */
   public QAsnLicPortInfoList oLicenseInfo = new QAsnLicPortInfoList();
   public QAsnPortLicDetailInfo () {
   }

   /**
    * devname is copied into a new array and oLicenseInfo is replaced by a list built from arg's.
    * devid is shared, which is fine because BigInteger is immutable. arg.devname must be non-null.
    */
   public QAsnPortLicDetailInfo (QAsnPortLicDetailInfo arg) {
      devname = new byte[arg.devname.length];
      System.arraycopy(arg.devname,0,devname,0,arg.devname.length);
      devid = arg.devid;
      oLicenseInfo = new QAsnLicPortInfoList(arg.oLicenseInfo);
   }
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      enc.serializeOctetString(devname);
      enc.serializeInteger(devid);
      oLicenseInfo.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      devname = dec.deserializeOctetString();
      devid = dec.deserializeInteger();
      oLicenseInfo.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("devname = ");
      os.print(FStruFormat.convertToString(devname));
      os.println(',');
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("devid = ");
      os.print(devid.toString());
      os.println(',');
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("oLicenseInfo = ");
      oLicenseInfo.print(os,indent+2);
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
