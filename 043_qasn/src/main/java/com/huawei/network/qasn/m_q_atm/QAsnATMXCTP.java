/*
 * Holds the six integer fields of an endpoint record that QAsnATMXCAttr uses for both its source
 * and its sink. It writes them as one sequence in declaration order, reads them back in that order
 * and prints them one per line.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMXCTP implements FStruct
{
   /**
    * All six fields default to -1. deserialize replaces one only when the decoder returns a
    * non-null value, so -1 survives a null decode.
    */
   public int slotID = -1;
   public int portID = -1;
   public int vpiNo = -1;
   public int vciNo = -1;
   public int tdID = -1;
   public int isPC = -1;

   public QAsnATMXCTP()
   {
   }

   /**
    * Copies all six ints, and the class holds no references, so the copy is independent of arg.
    */
   public QAsnATMXCTP(QAsnATMXCTP arg)
   {
      this.slotID = arg.slotID;
      this.portID = arg.portID;
      this.vpiNo = arg.vpiNo;
      this.vciNo = arg.vciNo;
      this.tdID = arg.tdID;
      this.isPC = arg.isPC;
   }

   /**
    * Writes every field unconditionally, -1 defaults included, so six serializeInteger calls are
    * made each time.
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.slotID));
      enc.serializeInteger(BigInteger.valueOf(this.portID));
      enc.serializeInteger(BigInteger.valueOf(this.vpiNo));
      enc.serializeInteger(BigInteger.valueOf(this.vciNo));
      enc.serializeInteger(BigInteger.valueOf(this.tdID));
      enc.serializeInteger(BigInteger.valueOf(this.isPC));
      enc.finishedBy(seq_nr);
   }

   /**
    * Expects the six integers in the order serialize writes them and closes with finishedBy on the
    * number from deserializeSequence. intValue cuts values outside int range to their low 32 bits.
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      BigInteger slotIDValue = dec.deserializeInteger();
      if (null != slotIDValue)
         this.slotID = slotIDValue.intValue();
      BigInteger portIDValue = dec.deserializeInteger();
      if (null != portIDValue)
         this.portID = portIDValue.intValue();
      BigInteger vpiNoValue = dec.deserializeInteger();
      if (null != vpiNoValue)
         this.vpiNo = vpiNoValue.intValue();
      BigInteger vciNoValue = dec.deserializeInteger();
      if (null != vciNoValue)
         this.vciNo = vciNoValue.intValue();
      BigInteger tdIDValue = dec.deserializeInteger();
      if (null != tdIDValue)
         this.tdID = tdIDValue.intValue();
      BigInteger isPCValue = dec.deserializeInteger();
      if (null != isPCValue)
         this.isPC = isPCValue.intValue();
      dec.finishedBy(seq_nr);
   }

   /**
    * At indent 2, as when nested under an endpoint field, each member sits four spaces in and the
    * closing brace two spaces in. isPC ends without a comma because it is last.
    */
   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("slotID = ");
      os.print(this.slotID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("portID = ");
      os.print(this.portID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("vpiNo = ");
      os.print(this.vpiNo);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("vciNo = ");
      os.print(this.vciNo);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("tdID = ");
      os.print(this.tdID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("isPC = ");
      os.print(this.isPC);
      os.println();
      for (int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
