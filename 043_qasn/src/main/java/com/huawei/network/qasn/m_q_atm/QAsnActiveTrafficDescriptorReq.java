/*
 * Holds two integer ids, a QAsnTrafficDescriptorIndex and an integer isActive. It encodes, decodes
 * and prints them in that member order and hands the nested index to its own serialize,
 * deserialize and print.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnActiveTrafficDescriptorReq implements FStruct
{
   public int userID = -1;
   public int emsID = -1;
   /**
    * Never null after construction. The copy constructor replaces it with a new object built by
    * that class's copy constructor from arg's index.
    */
   public QAsnTrafficDescriptorIndex tdIndex = new QAsnTrafficDescriptorIndex();
   public int isActive = -1;

   public QAsnActiveTrafficDescriptorReq()
   {
   }

   public QAsnActiveTrafficDescriptorReq(QAsnActiveTrafficDescriptorReq arg)
   {
      this.userID = arg.userID;
      this.emsID = arg.emsID;
      this.tdIndex = new QAsnTrafficDescriptorIndex(arg.tdIndex);
      this.isActive = arg.isActive;
   }

   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.userID));
      enc.serializeInteger(BigInteger.valueOf(this.emsID));
      this.tdIndex.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(this.isActive));
      enc.finishedBy(seq_nr);
   }

   /**
    * Fields whose decoded integer is null keep their current values, -1 on a new object, while
    * tdIndex decodes into the instance already present.
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      BigInteger userIDValue = dec.deserializeInteger();
      if (null != userIDValue)
         this.userID = userIDValue.intValue();
      BigInteger emsIDValue = dec.deserializeInteger();
      if (null != emsIDValue)
         this.emsID = emsIDValue.intValue();
      this.tdIndex.deserialize(dec);
      BigInteger isActiveValue = dec.deserializeInteger();
      // A value such as 2147483648 does not fit an int, and intValue turns it into -2147483648,
      // which cannot be told apart here from a decoded negative.
      if (null != isActiveValue)
         this.isActive = isActiveValue.intValue();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("userID = ");
      os.print(this.userID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("emsID = ");
      os.print(this.emsID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("tdIndex = ");
      this.tdIndex.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("isActive = ");
      os.print(this.isActive);
      os.println();
      for (int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   /**
    * print(ps) starts at indent 0. Closing the PrintStream flushes it before the buffer is read,
    * and the bytes are decoded with the platform default charset.
    */
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
