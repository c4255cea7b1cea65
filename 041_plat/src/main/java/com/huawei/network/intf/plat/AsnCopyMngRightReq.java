/*
 * A request carrying a source and a destination device ID, encoded as a sequence of two integers
 * in that order. deserialize must read them in the same order serialize writes them. print lists
 * both as indented text, and toString returns that text as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCopyMngRightReq implements FStruct {
   public BigInteger iSrcDevID;
   public BigInteger iDstDevID;

   public AsnCopyMngRightReq() {
   }

   /**
    * BigInteger is immutable, so sharing the two values keeps the copy independent of the source.
    */
   public AsnCopyMngRightReq(AsnCopyMngRightReq arg) {
      this.iSrcDevID = arg.iSrcDevID;
      this.iDstDevID = arg.iDstDevID;
   }

   public void serialize(Encoder enc) throws FStruException {
      // The sequence number from serializeSequence goes back to finishedBy, which closes this
      // sequence after both integers.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iSrcDevID);
      enc.serializeInteger(this.iDstDevID);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.iSrcDevID = dec.deserializeInteger();
      this.iDstDevID = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * The last field line ends with a plain newline and no comma. Both IDs must be non-null, since
    * print calls toString on them. At indent 2, fields start 4 spaces in and the closing brace 2
    * spaces in.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iSrcDevID = ");
      os.print(this.iSrcDevID.toString());
      os.println(',');

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iDstDevID = ");
      os.print(this.iDstDevID.toString());
      os.println();

      for (int ii = 0; ii < indent; ++ii) {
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
