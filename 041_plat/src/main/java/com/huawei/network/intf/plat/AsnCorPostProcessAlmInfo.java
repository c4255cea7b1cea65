/*
 * Pairs an alarm ID with a group ID and converts them to and from an encoded sequence of two
 * integers. serialize and deserialize handle the fields in the same order. print writes them as
 * indented text that toString returns as a String, and this class is the element type of
 * AsnCorPostProcessAlmInfoSeqOf.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCorPostProcessAlmInfo implements FStruct {
   public BigInteger lAlmID;
   public BigInteger lGroupID;

   public AsnCorPostProcessAlmInfo() {
   }

   /**
    * Both values are immutable BigIntegers, so the copy can share them and stay unaffected by
    * later reassignment of the source's fields.
    */
   public AsnCorPostProcessAlmInfo(AsnCorPostProcessAlmInfo arg) {
      this.lAlmID = arg.lAlmID;
      this.lGroupID = arg.lGroupID;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.lAlmID);
      enc.serializeInteger(this.lGroupID);
      enc.finishedBy(seq_nr);
   }

   /**
    * Both fields are overwritten in place, so one object can be reused for successive decodes.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.lAlmID = dec.deserializeInteger();
      this.lGroupID = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * At indent 4 the fields print 6 spaces in and the brace 4 spaces in, with no trailing newline,
    * leaving the caller to add a comma or a newline.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lAlmID = ");
      os.print(this.lAlmID.toString());
      os.println(',');

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lGroupID = ");
      os.print(this.lGroupID.toString());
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
