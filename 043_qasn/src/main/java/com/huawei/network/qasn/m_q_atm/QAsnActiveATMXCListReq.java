/*
 * Holds two integer ids, a QAsnAtmXCIndexList, an integer isActive and a QAsnATMXCInfoList,
 * encoded as one sequence. serialize and deserialize walk the members in the same fixed order and
 * hand each list to its own methods. print nests both lists two spaces deeper.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnActiveATMXCListReq implements FStruct
{
   public int userID = -1;
   public int emsID = -1;
   /**
    * Both lists start empty rather than null, so serialize, deserialize and print can call them
    * without a null check.
    */
   public QAsnAtmXCIndexList xcIndexList = new QAsnAtmXCIndexList();
   public int isActive = -1;
   public QAsnATMXCInfoList xcInfoList = new QAsnATMXCInfoList();

   public QAsnActiveATMXCListReq()
   {
   }

   /**
    * Each list is rebuilt with its own copy constructor. For the info list that means a new Vector
    * holding the same element objects as arg's.
    */
   public QAsnActiveATMXCListReq(QAsnActiveATMXCListReq arg)
   {
      this.userID = arg.userID;
      this.emsID = arg.emsID;
      this.xcIndexList = new QAsnAtmXCIndexList(arg.xcIndexList);
      this.isActive = arg.isActive;
      this.xcInfoList = new QAsnATMXCInfoList(arg.xcInfoList);
   }

   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.userID));
      enc.serializeInteger(BigInteger.valueOf(this.emsID));
      this.xcIndexList.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(this.isActive));
      this.xcInfoList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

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
      // The lists decode into the objects already held, and QAsnATMXCInfoList.deserialize appends,
      // so decoding twice into one instance accumulates info items.
      this.xcIndexList.deserialize(dec);
      BigInteger isActiveValue = dec.deserializeInteger();
      if (null != isActiveValue)
         this.isActive = isActiveValue.intValue();
      this.xcInfoList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * Each nested list prints its own header and closing brace. The brace of xcInfoList is followed
    * by a bare newline because it is the last member.
    */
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
      os.print("xcIndexList = ");
      this.xcIndexList.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("isActive = ");
      os.print(this.isActive);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("xcInfoList = ");
      this.xcInfoList.print(os, indent + 2);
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
