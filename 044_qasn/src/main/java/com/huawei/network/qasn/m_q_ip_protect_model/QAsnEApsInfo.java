/*
 * Holds one record of device and interface settings as public fields, and converts it to and from
 * an Encoder/Decoder stream and to readable text. serialize writes integers and octet strings
 * inside one sequence in a fixed field order. deserialize reads them back in that same order, so
 * the two methods and any peer encoder must agree position by position. Integer fields start at -1
 * and keep their current value when the decoder yields no integer. poExAttrList is the one
 * optional member, carried under the tag built from (2, 0) only when it is present, and print and
 * toString render the fields in the same order.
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

public class QAsnEApsInfo implements FStruct
{
   /**
    * Integer fields default to -1, and serialize writes that as an ordinary value. deserialize
    * leaves a field at its current value when the decoder returns null for it.
    */
   public int devID = -1;
   /**
    * Byte-array fields start as null. serialize hands them to the encoder as they are, and the
    * copy constructor needs each one to be non-null.
    */
   public byte[] strDevIP;
   public byte[] strDevName;
   public int iEApsIfIndex = -1;
   public byte[] strEApsIfName;
   public int iEApsGroupID = -1;
   public int iEApsIfType = -1;
   public byte[] strEApsLocalIpAddr;
   public byte[] strEApsPeerIpAddr;
   public int iEApsRevertTime = -1;
   public int iEApsKeepaliveTimer = -1;
   public int iEApsHoldTimer = -1;
   public int iEApsProtectSwitchMode = -1;
   public int iEApsWorkMode = -1;
   public int iAuthCofig = -1;
   public byte[] strEApsAuth;
   public int iEApsWorkingIfStatus = -1;
   public int iEApsGroupIDIndex = -1;
   public int iEApsIfIndexIndex = -1;
   public byte[] strApsBfdSessionName;
   public int iEApsAuthType = -1;
   public int iAntiReplay = -1;
   /**
    * Optional trailing member: while null it is neither encoded nor printed.
    */
   public QAsnNVSList poExAttrList = null;

   public QAsnEApsInfo()
   {
   }

   /**
    * Copy constructor: copies each byte array into a fresh array, so later edits to arg's bytes do
    * not show here. The extension list is copied through QAsnNVSList's own copy constructor. arg
    * and all seven of its byte arrays must be non-null, or the .length access throws
    * NullPointerException.
    */
   public QAsnEApsInfo(QAsnEApsInfo arg)
   {
      devID = arg.devID;
      strDevIP = new byte[arg.strDevIP.length];
      System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
      strDevName = new byte[arg.strDevName.length];
      System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
      iEApsIfIndex = arg.iEApsIfIndex;
      strEApsIfName = new byte[arg.strEApsIfName.length];
      System.arraycopy(arg.strEApsIfName, 0, strEApsIfName, 0,arg.strEApsIfName.length);
      iEApsGroupID = arg.iEApsGroupID;
      iEApsIfType = arg.iEApsIfType;
      strEApsLocalIpAddr = new byte[arg.strEApsLocalIpAddr.length];
      System.arraycopy(arg.strEApsLocalIpAddr, 0, strEApsLocalIpAddr, 0, arg.strEApsLocalIpAddr.length);
      strEApsPeerIpAddr = new byte[arg.strEApsPeerIpAddr.length];
      System.arraycopy(arg.strEApsPeerIpAddr, 0, strEApsPeerIpAddr, 0,arg.strEApsPeerIpAddr.length);
      iEApsRevertTime = arg.iEApsRevertTime;
      iEApsKeepaliveTimer = arg.iEApsKeepaliveTimer;
      iEApsHoldTimer = arg.iEApsHoldTimer;
      iEApsProtectSwitchMode = arg.iEApsProtectSwitchMode;
      iEApsWorkMode = arg.iEApsWorkMode;
      iAuthCofig = arg.iAuthCofig;
      strEApsAuth = new byte[arg.strEApsAuth.length];
      System.arraycopy(arg.strEApsAuth, 0, strEApsAuth, 0, arg.strEApsAuth.length);
      iEApsWorkingIfStatus = arg.iEApsWorkingIfStatus;
      iEApsGroupIDIndex = arg.iEApsGroupIDIndex;
      iEApsIfIndexIndex = arg.iEApsIfIndexIndex;
      strApsBfdSessionName = new byte[arg.strApsBfdSessionName.length];
      System.arraycopy(arg.strApsBfdSessionName, 0, strApsBfdSessionName, 0, arg.strApsBfdSessionName.length);
      iEApsAuthType = arg.iEApsAuthType;
      iAntiReplay = arg.iAntiReplay;
      // A null list stays null in the copy, so an absent optional member remains absent.
      if (arg.poExAttrList != null)
      {
         poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
   }

   /**
    * Writes the fields inside one sequence opened by serializeSequence and closed by finishedBy
    * with the returned number. The order of writes here is the encoded order and must match
    * deserialize exactly. Each int goes through BigInteger.valueOf, so an unset field is written
    * as -1 rather than left out.
    */
   public void serialize(Encoder enc) throws FStruException
   {
      int seqNr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(devID));
      enc.serializeOctetString(strDevIP);
      enc.serializeOctetString(strDevName);
      enc.serializeInteger(BigInteger.valueOf(iEApsIfIndex));
      enc.serializeOctetString(strEApsIfName);
      enc.serializeInteger(BigInteger.valueOf(iEApsGroupID));
      enc.serializeInteger(BigInteger.valueOf(iEApsIfType));
      enc.serializeOctetString(strEApsLocalIpAddr);
      enc.serializeOctetString(strEApsPeerIpAddr);
      enc.serializeInteger(BigInteger.valueOf(iEApsRevertTime));
      enc.serializeInteger(BigInteger.valueOf(iEApsKeepaliveTimer));
      enc.serializeInteger(BigInteger.valueOf(iEApsHoldTimer));
      enc.serializeInteger(BigInteger.valueOf(iEApsProtectSwitchMode));
      enc.serializeInteger(BigInteger.valueOf(iEApsWorkMode));
      enc.serializeInteger(BigInteger.valueOf(iAuthCofig));
      enc.serializeOctetString(strEApsAuth);
      enc.serializeInteger(BigInteger.valueOf(iEApsWorkingIfStatus));
      enc.serializeInteger(BigInteger.valueOf(iEApsGroupIDIndex));
      enc.serializeInteger(BigInteger.valueOf(iEApsIfIndexIndex));
      enc.serializeOctetString(strApsBfdSessionName);
      enc.serializeInteger(BigInteger.valueOf(iEApsAuthType));
      enc.serializeInteger(BigInteger.valueOf(iAntiReplay));
      // The optional list is written only when set, and setNextImplicit overrides its tag with the
      // one built from (2, 0) just before its own serialize call; deserialize checks for that same
      // tag.
      if (poExAttrList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         poExAttrList.serialize(enc);
      }

      enc.finishedBy(seqNr);
   }

   /**
    * Reads the fields in the order serialize writes them, between deserializeSequence and
    * finishedBy. A null integer result leaves the field unchanged, so on a fresh object it stays
    * -1. A non-null value is narrowed with intValue, which keeps only the low 32 bits, so a
    * decoded 4294967301 (2^32 + 5) becomes 5. Each octet-string field is assigned whatever the
    * decoder returns.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seqNr = dec.deserializeSequence();
      BigInteger iTmp1 = dec.deserializeInteger();
      if (null != iTmp1)
      {
         devID = iTmp1.intValue();
      }
      strDevIP = dec.deserializeOctetString();
      strDevName = dec.deserializeOctetString();
      BigInteger iTmp2 = dec.deserializeInteger();
      if (null != iTmp2)
      {
         iEApsIfIndex = iTmp2.intValue();
      }
      strEApsIfName = dec.deserializeOctetString();
      BigInteger iTmp = dec.deserializeInteger();
      if (null != iTmp)
      {
         iEApsGroupID = iTmp.intValue();
      }
      BigInteger iTmp3 = dec.deserializeInteger();
      if (null != iTmp3)
      {
         iEApsIfType = iTmp3.intValue();
      }
      strEApsLocalIpAddr = dec.deserializeOctetString();
      strEApsPeerIpAddr = dec.deserializeOctetString();
      BigInteger iTmp4 = dec.deserializeInteger();
      if (null != iTmp4)
      {
         iEApsRevertTime = iTmp4.intValue();
      }
      BigInteger iTmp5 = dec.deserializeInteger();
      if (null != iTmp5)
      {
         iEApsKeepaliveTimer = iTmp5.intValue();
      }
      BigInteger iTmp6 = dec.deserializeInteger();
      if (null != iTmp6)
      {
         iEApsHoldTimer = iTmp6.intValue();
      }
      BigInteger iTmp7 = dec.deserializeInteger();
      if (null != iTmp7)
      {
         iEApsProtectSwitchMode = iTmp7.intValue();
      }
      BigInteger iTmp8 = dec.deserializeInteger();
      if (null != iTmp8)
      {
         iEApsWorkMode = iTmp8.intValue();
      }
      BigInteger iTmp9 = dec.deserializeInteger();
      if (null != iTmp9)
      {
         iAuthCofig = iTmp9.intValue();
      }
      strEApsAuth = dec.deserializeOctetString();
      BigInteger iTmp10 = dec.deserializeInteger();
      if (null != iTmp10)
      {
         iEApsWorkingIfStatus = iTmp10.intValue();
      }
      BigInteger iTmp11 = dec.deserializeInteger();
      if (null != iTmp11)
      {
         iEApsGroupIDIndex = iTmp11.intValue();
      }
      BigInteger iTmp12 = dec.deserializeInteger();
      if (null != iTmp12)
      {
         iEApsIfIndexIndex = iTmp12.intValue();
      }
      strApsBfdSessionName = dec.deserializeOctetString();
      BigInteger iTmp13 = dec.deserializeInteger();
      if (null != iTmp13)
      {
         iEApsAuthType = iTmp13.intValue();
      }
      
      BigInteger iTmp14 = dec.deserializeInteger();
      if (null != iTmp14)
      {
         iAntiReplay = iTmp14.intValue();
      }
      // isNextOptional is asked about the tag built from (2, 0). When it returns false, a new list
      // is created and read under that implicit tag; otherwise poExAttrList keeps its previous
      // value, which is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         poExAttrList.deserialize(dec);
      }
      // Closes the sequence opened at the start, using the number it returned.
      dec.finishedBy(seqNr);
   }

   /**
    * Prints one field per line in serialize's order, each indented by indent + 2 spaces and
    * followed by a comma, the last one included. The closing brace is indented by indent and has
    * no newline after it, which leaves the line end to the caller. With indent 0 a fresh object
    * begins "{ -- SEQUENCE --" and then "  devID = -1,".
    */
   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("devID = ");
      os.print(devID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("strDevIP = ");
      // Byte arrays are rendered through FStruFormat.convertToString, not printed as raw array
      // references.
      os.print(FStruFormat.convertToString(strDevIP));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("strDevName = ");
      os.print(FStruFormat.convertToString(strDevName));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsIfIndex = ");
      os.print(iEApsIfIndex);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("strEApsIfName = ");
      os.print(FStruFormat.convertToString(strEApsIfName));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsGroupID = ");
      os.print(iEApsGroupID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsIfType = ");
      os.print(iEApsIfType);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("strEApsLocalIpAddr = ");
      os.print(FStruFormat.convertToString(strEApsLocalIpAddr));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("strEApsPeerIpAddr = ");
      os.print(FStruFormat.convertToString(strEApsPeerIpAddr));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsRevertTime = ");
      os.print(iEApsRevertTime);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsKeepaliveTimer = ");
      os.print(iEApsKeepaliveTimer);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsHoldTimer = ");
      os.print(iEApsHoldTimer);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsProtectSwitchMode = ");
      os.print(iEApsProtectSwitchMode);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsWorkMode = ");
      os.print(iEApsWorkMode);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iAuthCofig = ");
      os.print(iAuthCofig);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("strEApsAuth = ");
      os.print(FStruFormat.convertToString(strEApsAuth));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsWorkingIfStatus = ");
      os.print(iEApsWorkingIfStatus);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsGroupIDIndex = ");
      os.print(iEApsGroupIDIndex);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsIfIndexIndex = ");
      os.print(iEApsIfIndexIndex);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("strApsBfdSessionName = ");
      os.print(FStruFormat.convertToString(strApsBfdSessionName));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iEApsAuthType = ");
      os.print(iEApsAuthType);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("iAntiReplay = ");
      os.print(iAntiReplay);
      os.println(',');
      // The nested list is printed at indent + 2 so its inner lines sit one level deeper. println
      // then ends the line holding its closing brace, which its print leaves open.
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

   /**
    * Top-level form with no indentation; the output ends at the closing brace with no newline.
    */
   public void print(PrintStream os)
   {
      print(os, 0);
   }

   /**
    * Renders print's output into memory. Closing the PrintStream flushes it before the bytes
    * become a String in the platform default charset.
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
