/*
 * Holds a request record made of an int user ID, an optional byte-string task flag and a list of
 * modify entries. It converts the record to and from the encoder's sequence form and to an
 * indented text dump. serialize and deserialize visit the fields in the same order: userID, then
 * taskFlag under its implicit tag, then the list. That order must stay matched on both sides.
 * print writes the text form, and toString captures it as a string.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpMplsVpnModifySrvReq implements FStruct {
   public int userID;
   public byte[] taskFlag;
   public QAsnBgpMplsVpnModifyInfoList serviceList;

   public QAsnBgpMplsVpnModifySrvReq() {
      // -1 marks a user ID that was never assigned; serialize writes it as is, because no presence
      // check guards this field.
      this.userID = -1;
      this.taskFlag = null;
      this.serviceList = new QAsnBgpMplsVpnModifyInfoList();
   }

   public QAsnBgpMplsVpnModifySrvReq(QAsnBgpMplsVpnModifySrvReq arg) {
      this.userID = arg.userID;
      // The flag bytes go into a fresh array, so later edits to either object's array do not reach
      // the other; a null flag stays null.
      if (arg.taskFlag != null) {
         this.taskFlag = new byte[arg.taskFlag.length];
         System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
      }

      this.serviceList = new QAsnBgpMplsVpnModifyInfoList(arg.serviceList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf((long)this.userID));
      // A null taskFlag means absent, and nothing for it, not even its tag, is written.
      if (this.taskFlag != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(this.taskFlag);
      }

      this.serviceList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes
         // 5; a null result leaves the previous userID.
         this.userID = bi.intValue();
      }

      // When the optional check reports the tagged field as missing, taskFlag keeps whatever it
      // held before, which is null for a new object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.taskFlag = dec.deserializeOctetString();
      }

      this.serviceList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("userID = ");
      os.print(this.userID);
      os.println(',');
      if (this.taskFlag != null) {
         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("taskFlag = ");
         os.print(FStruFormat.convertToString(this.taskFlag));
         os.println(',');
      }

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("serviceList = ");
      this.serviceList.print(os, indent + 2);
      os.println();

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
