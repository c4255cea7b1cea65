/*
 * Holds three integers, attrID, attrValue and accessState, and converts them to and from an
 * encoded sequence with an indented text dump. serialize and deserialize use that same order, so a
 * change to one must be matched in the other.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnAttrValue implements FStruct {
   public java.math.BigInteger attrID;
   public java.math.BigInteger attrValue;
   public java.math.BigInteger accessState;

   /**
    * Leaves all three fields null, so they must be set or decoded before serialize or print is
    * used.
    */
   public QAsnAttrValue() {
   }

   /**
    * Copying the references is enough here because all three fields are immutable BigInteger
    * values.
    */
   public QAsnAttrValue(QAsnAttrValue arg) {
      this.attrID = arg.attrID;
      this.attrValue = arg.attrValue;
      this.accessState = arg.accessState;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.attrID);
      enc.serializeInteger(this.attrValue);
      enc.serializeInteger(this.accessState);
      enc.finishedBy(seq_nr);
   }

   /**
    * The number from deserializeSequence is handed to finishedBy so the decoder closes the
    * sequence this object opened after its three integers are read.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.attrID = dec.deserializeInteger();
      this.attrValue = dec.deserializeInteger();
      this.accessState = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints each value with toString, so any null field throws NullPointerException. With indent
    * 0, the three lines start at column 2, and only the last, accessState, has no trailing comma.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("attrID = ");
      os.print(this.attrID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("attrValue = ");
      os.print(this.attrValue.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("accessState = ");
      os.print(this.accessState.toString());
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
