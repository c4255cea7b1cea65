/*
 * Carries a single integer userID inside an encoded sequence, with print and toString giving a
 * one-field text form.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.FStruct;

public class AsnNetGetAllFiberInfoReq implements FStruct
   {
   /**
    * -1 is the value until a decode or assignment sets it.
    */
   public int userID = -1;
    public AsnNetGetAllFiberInfoReq()
       {
       }
    public AsnNetGetAllFiberInfoReq(AsnNetGetAllFiberInfoReq arg)
       {
       userID = arg.userID;
       }
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
      {
      int seq_nr = enc.serializeSequence();
      // The int is widened to a BigInteger because serializeInteger takes a BigInteger here.
      enc.serializeInteger(java.math.BigInteger.valueOf(userID));
      enc.finishedBy(seq_nr);
      }
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
      {
      int seq_nr = dec.deserializeSequence();
      java.math.BigInteger bi = dec.deserializeInteger();
      // If the decoder returns null, userID keeps its previous value. intValue keeps only the low
      // 32 bits, so 4294967301 (2^32 + 5) becomes 5.
      if (null != bi) { userID = bi.intValue(); }
      dec.finishedBy(seq_nr);
      }
   public void print(java.io.PrintStream os, int indent)
      {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("userID = ");
      os.print(userID);
      os.println();
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
      }
   public void print(java.io.PrintStream os)
      {
      print(os, 0);
      }
   public String toString()
      {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
      }
   }
