/*
 * Holds one error-count record, a timestamp followed by an integer count, and converts it to and
 * from the Encoder/Decoder format and to indented text. serialize and deserialize walk the two
 * members in the same order inside one sequence, so changing the order on one side breaks the
 * other.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBitErrNum implements FStruct
{
   public QAsnPRBSDateTimeType time = new QAsnPRBSDateTimeType();

   /**
    * Stays -1 until set or decoded; deserialize leaves it unchanged when the decoder yields null,
    * and intValue keeps only the low 32 bits of a larger value.
    */
   public int errNum = -1;

   public QAsnBitErrNum()
   {
   }

   // Constructor for deep copy of the structure
   public QAsnBitErrNum(QAsnBitErrNum arg)
   {
      time = new QAsnPRBSDateTimeType(arg.time);
      errNum = arg.errNum;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int    seq_nr = enc.serializeSequence();
      time.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(errNum));
      // The number returned by serializeSequence is handed back here to close that same sequence.
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      BigInteger bi;
      int    seq_nr = dec.deserializeSequence();
      time.deserialize(dec);
      bi = dec.deserializeInteger();
      if (null != bi) errNum = bi.intValue();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("time = ");
         time.print(os, indent+2);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("errNum = ");
         os.print(errNum);
         os.println();
      }
      for (int ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
