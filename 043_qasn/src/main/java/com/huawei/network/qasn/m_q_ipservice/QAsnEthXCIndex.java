/*
 * Holds the key of one Ethernet cross-connection as a SEQUENCE of five integers and an optional
 * QAsnUniResID, and encodes, decodes and prints it through the fstru Encoder and Decoder.
 * serialize and deserialize handle the fields in the same fixed order. The optional resource ID
 * travels under the implicit tag built from (2, 0) and is present only when it is not null.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthXCIndex implements FStruct
{
public int neID;
public int slotID;
public int xcID;
public int xcType;
public int linkType;
public QAsnUniResID /*Optional*/ xcFDN;

 /**
  * Each integer defaults to -1; deserialize leaves that value in place whenever the decoder yields
  * null. A null xcFDN means the optional field is absent.
  */
 public QAsnEthXCIndex() 
 {
     neID = -1;
     slotID = -1;
     xcID = -1;
     xcType = -1;
     linkType = -1;
     xcFDN = null;
 }
 
 /**
  * xcFDN is copied through QAsnUniResID's copy constructor instead of shared; when arg.xcFDN is
  * null the copy also has none.
  */
 public QAsnEthXCIndex(QAsnEthXCIndex arg) 
   {
     neID = arg.neID;
     slotID = arg.slotID;
     xcID = arg.xcID;
     xcType = arg.xcType;
     linkType = arg.linkType;
     if(null != arg.xcFDN )
  	   {
  	     	xcFDN = new QAsnUniResID(arg.xcFDN);
  	   }
   
   }

public void serialize(Encoder enc) throws FStruException {
      // Opens the SEQUENCE; the number it returns is handed to finishedBy to close it after all
      // the fields are written.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(neID));
      enc.serializeInteger(BigInteger.valueOf(slotID));
      enc.serializeInteger(BigInteger.valueOf(xcID));
      enc.serializeInteger(BigInteger.valueOf(xcType));
      enc.serializeInteger(BigInteger.valueOf(linkType));
      // The implicit tag must be set immediately before the nested serialize call, so that it
      // applies to the xcFDN encoding.
      if(null != xcFDN) {
       enc.setNextImplicit(Encoder.buildTag(2, 0));
       xcFDN.serialize(enc);
      }
      enc.finishedBy(seq_nr);
    }

public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // Each null result keeps the current value, -1 on a fresh object; intValue drops any bits
      // above 32.
      BigInteger tmp_neID = dec.deserializeInteger();
      if (null != tmp_neID) {neID = tmp_neID.intValue();}
      BigInteger tmp_slotID = dec.deserializeInteger();
      if (null != tmp_slotID) {slotID = tmp_slotID.intValue();}
      BigInteger tmp_xcID = dec.deserializeInteger();
      if (null != tmp_xcID) {xcID = tmp_xcID.intValue();}
      BigInteger tmp_xcType = dec.deserializeInteger();
      if (null != tmp_xcType) {xcType = tmp_xcType.intValue();}
      BigInteger tmp_linkType = dec.deserializeInteger();
      if (null != tmp_linkType) {linkType = tmp_linkType.intValue();}
      // xcFDN is read only when the next element is not reported optional for tag (2, 0);
      // otherwise it keeps its previous value.
      if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
        xcFDN = new QAsnUniResID();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        xcFDN.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
    }

/**
 * Prints one field per line at indent + 2 spaces with a trailing comma, then the closing brace at
 * indent. At indent 0 that gives lines such as "  neID = 5,".
 */
public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      int ii;
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("neID = ");
      os.print(neID);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("slotID = ");
      os.print(slotID);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("xcID = ");
      os.print(xcID);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("xcType = ");
      os.print(xcType);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("linkType = ");
      os.print(linkType);
      os.println(',');
      // The xcFDN line appears only when the field is present.
      if(null != xcFDN) {
       for(ii=0;ii<indent+2;ii++) os.print(' ');
       os.print("xcFDN = ");
       xcFDN.print(os,indent+2);
       os.println();
      }
      for (ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
    }

public void print(PrintStream os) {
      print(os, 0);
    }
/**
 * Builds the text in memory; closing the stream flushes it before the bytes are turned into a
 * String.
 */
public String toString()
{
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
