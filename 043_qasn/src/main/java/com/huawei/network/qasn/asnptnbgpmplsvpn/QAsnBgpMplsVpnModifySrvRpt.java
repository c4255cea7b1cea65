/*
 * Same shape as the request record without the user ID: an optional task-flag byte string and a
 * list of modify entries, encoded as one sequence, decoded in the same field order, and printable
 * as indented text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpMplsVpnModifySrvRpt implements FStruct {
   public byte[] taskFlag;
   public QAsnBgpMplsVpnModifyInfoList srvList;

   public QAsnBgpMplsVpnModifySrvRpt() {
      this.taskFlag = null;
      this.srvList = new QAsnBgpMplsVpnModifyInfoList();
   }

   public QAsnBgpMplsVpnModifySrvRpt(QAsnBgpMplsVpnModifySrvRpt arg) {
      if (arg.taskFlag != null) {
         this.taskFlag = new byte[arg.taskFlag.length];
         System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
      }

      this.srvList = new QAsnBgpMplsVpnModifyInfoList(arg.srvList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      // Skipping a null flag keeps it out of the output; on reading, the decoder's optional check
      // on the tag built from (2, 0) decides whether the flag is read.
      if (this.taskFlag != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(this.taskFlag);
      }

      this.srvList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.taskFlag = dec.deserializeOctetString();
      }

      // The list is decoded after the optional flag so that the read position matches the order
      // serialize used.
      this.srvList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      // The flag line is printed only when the flag is set; srvList is the last entry, so it ends
      // with a bare newline instead of a comma.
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

      os.print("srvList = ");
      this.srvList.print(os, indent + 2);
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
      // Closing the PrintStream flushes it before the buffer is turned into a string with the
      // platform's default charset.
      ps.close();
      return baos.toString();
   }
}
