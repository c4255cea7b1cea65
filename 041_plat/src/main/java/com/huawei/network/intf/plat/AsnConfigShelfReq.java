/*
 * Holds a shelf request made of two integers and an optional frame list, and converts it to and
 * from an encoded sequence through the fstru Encoder and Decoder. serialize and deserialize visit
 * the fields in the same order, with the list placed behind an implicit tag built from (2, 0).
 * print renders the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnConfigShelfReq implements FStruct {
   public BigInteger iUserID;
   public BigInteger iSheftID;
   public AsnConfigShelfReqSeqOf oFrameLst = null;

   public AsnConfigShelfReq() {
   }

   /**
    * The BigInteger values are immutable, so sharing them is enough. The list is rebuilt through
    * its own copy constructor, so adding or removing frames on the copy leaves the source list
    * unchanged.
    */
   public AsnConfigShelfReq(AsnConfigShelfReq arg) {
      this.iUserID = arg.iUserID;
      this.iSheftID = arg.iSheftID;
      if (arg.oFrameLst != null) {
         this.oFrameLst = new AsnConfigShelfReqSeqOf(arg.oFrameLst);
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      // The number returned when the sequence opens is passed to finishedBy at the end to close
      // this same sequence, so each nested structure closes only its own.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iUserID);
      enc.serializeInteger(this.iSheftID);
      // A null list writes nothing for this field, and deserialize then leaves oFrameLst null.
      if (this.oFrameLst != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.oFrameLst.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.iUserID = dec.deserializeInteger();
      this.iSheftID = dec.deserializeInteger();
      // The list is created and read only when isNextOptional is false for the same tag serialize
      // used; otherwise oFrameLst keeps its current value.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.oFrameLst = new AsnConfigShelfReqSeqOf();
         // The implicit tag is set right before the list decodes itself, so it matches the tag
         // written at serialize time.
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.oFrameLst.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Output starts on the caller's current line, fields sit indent+2 spaces in, and the closing
    * brace gets indent spaces and no newline, so a parent can follow it with a comma. Both
    * integers must be non-null, because print calls toString on them.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iUserID = ");
      os.print(this.iUserID.toString());
      os.println(',');

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iSheftID = ");
      os.print(this.iSheftID.toString());
      os.println(',');
      if (this.oFrameLst != null) {
         for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("oFrameLst = ");
         this.oFrameLst.print(os, indent + 2);
         os.println();
      }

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
