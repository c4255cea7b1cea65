/*
 * Keys one entry by four integers, which are written and read as one sequence in a fixed order. It
 * also offers a copy constructor and an indented text printer.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVBIndex implements FStruct
{

   /**
    * All four fields are BigInteger; print calls toString on each, so none may be null when
    * printing.
    */
   public BigInteger neID;
   public BigInteger slotID;
   public BigInteger subSlotID;
   public BigInteger vbID;

   public QAsnVBIndex()
   {
   }

   public QAsnVBIndex(QAsnVBIndex arg)
   {
      // BigInteger is immutable, so copying the references gives an independent copy.
      neID = arg.neID;
      slotID = arg.slotID;
      subSlotID = arg.subSlotID;
      vbID = arg.vbID;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      // The field order here defines the encoded layout and must match deserialize.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(neID);
      enc.serializeInteger(slotID);
      enc.serializeInteger(subSlotID);
      enc.serializeInteger(vbID);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      // Reads in serialize's order; all four fields have the same type, so swapping two lines
      // would silently put values into the wrong fields.
      int seq_nr = dec.deserializeSequence();
      neID = dec.deserializeInteger();
      slotID = dec.deserializeInteger();
      subSlotID = dec.deserializeInteger();
      vbID = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   public void print(java.io.PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("neID = ");
      os.print(neID.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("slotID = ");
      os.print(slotID.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("subSlotID = ");
      os.print(subSlotID.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbID = ");
      os.print(vbID.toString());
      // The final field is followed by a plain newline rather than a comma, then the closing brace
      // at the caller's indent.
      os.println();
      for(int ii=0; ii<indent; ii++) { os.print(' '); }
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      print(os, 0);
   }

}
