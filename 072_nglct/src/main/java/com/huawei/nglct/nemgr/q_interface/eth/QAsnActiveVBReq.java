/*
 * Holds an activate request aimed at a single QAsnVBIndex and converts it to and from an encoded
 * sequence with an indented text dump. The field order userID, emsID, vbIndex, isActive is the
 * same in serialize and deserialize, and changing one means changing the other. The default
 * constructor allocates only vbIndex, so the integer fields are null until set.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnActiveVBReq implements FStruct {
   public java.math.BigInteger userID;
   public java.math.BigInteger emsID;
   public QAsnVBIndex vbIndex;
   public java.math.BigInteger isActive;

   public QAsnActiveVBReq() {
      this.vbIndex = new QAsnVBIndex();
   }

   /**
    * Shares the immutable BigInteger values. It gives the copy its own QAsnVBIndex built from
    * arg.vbIndex.
    */
   public QAsnActiveVBReq(QAsnActiveVBReq arg) {
      this.userID = arg.userID;
      this.emsID = arg.emsID;
      this.vbIndex = new QAsnVBIndex(arg.vbIndex);
      this.isActive = arg.isActive;
   }

   /**
    * Opens a sequence and writes the fields in declared order, with vbIndex encoding its own
    * content. It then closes the sequence by passing the saved number to finishedBy.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      enc.serializeInteger(this.emsID);
      this.vbIndex.serialize(enc);
      enc.serializeInteger(this.isActive);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeInteger();
      this.emsID = dec.deserializeInteger();
      this.vbIndex.deserialize(dec);
      this.isActive = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Field lines sit at indent + 2, and each ends with a comma except isActive. vbIndex is printed
    * at indent + 2 for nesting. A null integer makes toString throw NullPointerException.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("userID = ");
      os.print(this.userID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("emsID = ");
      os.print(this.emsID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("vbIndex = ");
      this.vbIndex.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("isActive = ");
      os.print(this.isActive.toString());
      os.println();

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }
}
