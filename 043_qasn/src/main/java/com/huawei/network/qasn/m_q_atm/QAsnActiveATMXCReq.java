/*
 * Holds two integer ids, a QAsnATMXCIndex and an integer isActive. It writes them as one sequence
 * with the index nested as its own inner sequence, reads them back in the same order and prints
 * them as indented text.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnActiveATMXCReq implements FStruct
{
   public int userID = -1;
   public int emsID = -1;
   /**
    * Created eagerly, so serialize, deserialize and print can use it directly. deserialize fills
    * this existing object rather than making a new one.
    */
   public QAsnATMXCIndex xcIndex = new QAsnATMXCIndex();
   public int isActive = -1;

   public QAsnActiveATMXCReq()
   {
   }

   /**
    * The index gets a new QAsnATMXCIndex copy, so later edits to either request's neID or xcID
    * stay separate.
    */
   public QAsnActiveATMXCReq(QAsnActiveATMXCReq arg)
   {
      this.userID = arg.userID;
      this.emsID = arg.emsID;
      this.xcIndex = new QAsnATMXCIndex(arg.xcIndex);
      this.isActive = arg.isActive;
   }

   public void serialize(Encoder enc)
      throws FStruException
   {
      // isActive is written after the nested index, so deserialize must read the index before it.
      // Swapping these steps on one side only would make the integers read back into the wrong
      // fields.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.userID));
      enc.serializeInteger(BigInteger.valueOf(this.emsID));
      this.xcIndex.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(this.isActive));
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
      this.xcIndex.deserialize(dec);
      BigInteger isActiveValue = dec.deserializeInteger();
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
      os.print("xcIndex = ");
      // The nested index starts printing right after 'xcIndex = ' and closes its brace two spaces
      // in, before this method adds the comma.
      this.xcIndex.print(os, indent + 2);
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

   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
