/*
 * Request record pairing a user identifier with a test object, encoded as one sequence with userID
 * first and obj second; deserialize reads them back in that same order, and print and toString
 * render them as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_prbtest;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPRBSResultReq implements FStruct
{
   /**
    * Stays -1 until assigned or decoded; a null integer from the decoder leaves it unchanged.
    */
   public int userID = -1;

   public QAsnPRBSTestObj obj = new QAsnPRBSTestObj();

   public QAsnGetPRBSResultReq()
   {
   }

   // Constructor for deep copy of the structure
   public QAsnGetPRBSResultReq(QAsnGetPRBSResultReq arg)
   {
      userID = arg.userID;
      // obj gets its own instance through the QAsnPRBSTestObj copy constructor instead of sharing
      // the source's reference.
      obj = new QAsnPRBSTestObj(arg.obj);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int    seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(userID));
      obj.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      BigInteger bi;
      int    seq_nr = dec.deserializeSequence();
      bi = dec.deserializeInteger();
      if (null != bi) userID = bi.intValue();
      obj.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("userID = ");
         os.print(userID);
         os.println(',');
      }
      {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("obj = ");
         obj.print(os, indent+2);
         // obj is the last member, so its line ends with a newline instead of a comma.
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
