/*
 * Carries filter criteria as public fields: a group identifier, then a left and a right side, each
 * with a name, IP address bytes, a status and a priority. The object is converted to and from an
 * Encoder/Decoder stream and to readable text. serialize and deserialize walk the same fixed field
 * order inside one sequence, so a change to one must be mirrored in the other, and print follows
 * that order too. Integer fields start at -1 and keep their value when the decoder returns no
 * integer. poExAttrList is the single optional member, carried under the tag built from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnETrunkFilterCondition implements FStruct
{
   public int iMcTrunkGroupID = -1;
   public byte[] leftNEName;
   public byte[] leftNEIPAddr;
   public int leftNEMcTrunkStatus = -1;
   public int leftNEMcTrunkPriority = -1;
   public byte[] rightNEName;
   public byte[] rightNEIPAddr;
   public int rightNEMcTrunkStatus = -1;
   public int rightNEMcTrunkPriority = -1;
   public QAsnNVSList poExAttrList = null;

   public QAsnETrunkFilterCondition()
   {
   }

   /**
    * Copies the four byte arrays into fresh arrays and copies the optional list through its own
    * copy constructor. arg and each of leftNEName, leftNEIPAddr, rightNEName and rightNEIPAddr
    * must be non-null, or .length throws NullPointerException.
    */
   public QAsnETrunkFilterCondition(QAsnETrunkFilterCondition arg)
   {
      iMcTrunkGroupID = arg.iMcTrunkGroupID;
      leftNEName = new byte[arg.leftNEName.length];
      System.arraycopy(arg.leftNEName, 0, leftNEName, 0, arg.leftNEName.length);
      leftNEIPAddr = new byte[arg.leftNEIPAddr.length];
      System.arraycopy(arg.leftNEIPAddr, 0, leftNEIPAddr, 0, arg.leftNEIPAddr.length);
      leftNEMcTrunkStatus = arg.leftNEMcTrunkStatus;
      leftNEMcTrunkPriority = arg.leftNEMcTrunkPriority;
      rightNEName = new byte[arg.rightNEName.length];
      System.arraycopy(arg.rightNEName, 0, rightNEName, 0, arg.rightNEName.length);
      rightNEIPAddr = new byte[arg.rightNEIPAddr.length];
      System.arraycopy(arg.rightNEIPAddr, 0, rightNEIPAddr, 0, arg.rightNEIPAddr.length);
      rightNEMcTrunkStatus = arg.rightNEMcTrunkStatus;
      rightNEMcTrunkPriority = arg.rightNEMcTrunkPriority;
      if (arg.poExAttrList != null)
      {
         poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
   }

   /**
    * The encoded order is the group ID, then the left name, address, status and priority, then the
    * same four for the right side, then the optional list. Values of -1 are written, not skipped.
    */
   public void serialize(Encoder enc) throws FStruException
   {
      int seqNr = enc.serializeSequence();

      enc.serializeInteger(BigInteger.valueOf(iMcTrunkGroupID));
      enc.serializeOctetString(leftNEName);
      enc.serializeOctetString(leftNEIPAddr);
      enc.serializeInteger(BigInteger.valueOf(leftNEMcTrunkStatus));
      enc.serializeInteger(BigInteger.valueOf(leftNEMcTrunkPriority));
      enc.serializeOctetString(rightNEName);
      enc.serializeOctetString(rightNEIPAddr);
      enc.serializeInteger(BigInteger.valueOf(rightNEMcTrunkStatus));
      enc.serializeInteger(BigInteger.valueOf(rightNEMcTrunkPriority));
      // Only a non-null list is written. setNextImplicit gives it the tag built from (2, 0) so
      // that deserialize can recognize it.
      if (poExAttrList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         poExAttrList.serialize(enc);
      }
      enc.finishedBy(seqNr);
   }

   /**
    * Mirrors serialize step by step. A null integer result leaves the field unchanged. intValue
    * keeps the low 32 bits of larger values, so 4294967297 (2^32 + 1) would become 1.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seqNr = dec.deserializeSequence();

      BigInteger iTmp = dec.deserializeInteger();
      if (null != iTmp)
      {
         iMcTrunkGroupID = iTmp.intValue();
      }
      leftNEName = dec.deserializeOctetString();
      leftNEIPAddr = dec.deserializeOctetString();
      BigInteger iTmp1 = dec.deserializeInteger();
      if (null != iTmp1)
      {
         leftNEMcTrunkStatus = iTmp1.intValue();
      }
      BigInteger iTmp2 = dec.deserializeInteger();
      if (null != iTmp2)
      {
         leftNEMcTrunkPriority = iTmp2.intValue();
      }
      rightNEName = dec.deserializeOctetString();
      rightNEIPAddr = dec.deserializeOctetString();
      BigInteger iTmp3 = dec.deserializeInteger();
      if (null != iTmp3)
      {
         rightNEMcTrunkStatus = iTmp3.intValue();
      }
      BigInteger iTmp4 = dec.deserializeInteger();
      if (null != iTmp4)
      {
         rightNEMcTrunkPriority = iTmp4.intValue();
      }
      // When isNextOptional returns false for that tag, a new list is decoded; otherwise
      // poExAttrList is left as it was.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         poExAttrList.deserialize(dec);
      }
      dec.finishedBy(seqNr);
   }

   /**
    * Prints each field at indent + 2 spaces, each line ending in a comma. The closing brace sits
    * at indent with no trailing newline, so the caller ends that line.
    */
   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iMcTrunkGroupID = ");
      os.print(iMcTrunkGroupID);
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("leftNEName = ");
      os.print(FStruFormat.convertToString(leftNEName));
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("leftNEIPAddr = ");
      os.print(FStruFormat.convertToString(leftNEIPAddr));
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("leftNEMcTrunkStatus = ");
      os.print(leftNEMcTrunkStatus);
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("leftNEMcTrunkPriority = ");
      os.print(leftNEMcTrunkPriority);
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("rightNEName = ");
      os.print(FStruFormat.convertToString(rightNEName));
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("rightNEIPAddr = ");
      os.print(FStruFormat.convertToString(rightNEIPAddr));
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("rightNEMcTrunkStatus = ");
      os.print(rightNEMcTrunkStatus);
      os.println(',');

      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("rightNEMcTrunkPriority = ");
      os.print(rightNEMcTrunkPriority);
      os.println(',');

      if (poExAttrList != null)
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("poExAttrList = ");
         poExAttrList.print(os, indent + 2);
         os.println();
      }

      for (int ii = 0; ii < indent; ii++)
      {
         os.print(' ');
      }
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   /**
    * Collects print's text in memory. Closing the stream flushes it before the bytes are converted
    * with the platform default charset.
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
