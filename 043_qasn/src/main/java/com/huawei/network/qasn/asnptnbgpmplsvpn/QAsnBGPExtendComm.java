/*
 * Carries one extended-community record as eleven int fields plus an octet string, and converts it
 * to and from a fstru SEQUENCE in a fixed field order; print and toString render it as indented
 * text. The no-arg constructor sets every int to -1, and deserialize overwrites only the fields
 * for which the decoder returns a value. serialize and deserialize must keep the same field order,
 * because the decoder reads the members back one after another.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.util.FStruFormat;

public class QAsnBGPExtendComm implements net.quarania.fstru.FStruct {

   public int ebgpID;
   public int pathOrign;
   public int afi;
   public int safi;
   public int nlriPrefix;
   public int rdType;
   public int rdAdmin;
   public int routerID;
   public int nlriPrefixMaskLen;
   public int index;
   public int extendCommType;
   /**
    * The no-arg constructor leaves this null; only deserialize or a direct assignment sets it.
    */
   public byte[] extendCommValue;

   /**
    * -1 marks an int that was never set; it survives deserialize when the decoder yields null for
    * that field, and serialize then writes it out as -1.
    */
   public QAsnBGPExtendComm() {
	   this.ebgpID = -1;
       this.pathOrign = -1;
       this.afi = -1;
       this.safi = -1;
       this.nlriPrefix = -1;
       this.rdType = -1;
       this.rdAdmin = -1;
       this.routerID = -1;
       this.nlriPrefixMaskLen = -1;
       this.index = -1;
       this.extendCommType = -1;
   }

   // copy constructor
   public QAsnBGPExtendComm(final QAsnBGPExtendComm arg) {
	   this.ebgpID = arg.ebgpID;
       this.pathOrign = arg.pathOrign;
       this.afi = arg.afi;
       this.safi = arg.safi;
       this.nlriPrefix = arg.nlriPrefix;
       this.rdType = arg.rdType;
       this.rdAdmin = arg.rdAdmin;
       this.routerID = arg.routerID;
       this.nlriPrefixMaskLen = arg.nlriPrefixMaskLen;
       this.index = arg.index;
       this.extendCommType = arg.extendCommType;
       // The bytes go into a new array, so later changes to one record's bytes leave the other
       // unchanged; a null source leaves this field null.
       if (arg.extendCommValue != null) {
           this.extendCommValue = new byte[arg.extendCommValue.length];
           System.arraycopy(arg.extendCommValue, 0, this.extendCommValue, 0, arg.extendCommValue.length);
       }
   }

   public void serialize(final net.quarania.fstru.Encoder enc)
                         throws net.quarania.fstru.FStruException {
      // Each int passes through BigInteger.valueOf, so negative values, including the -1 default,
      // are encoded as signed integers.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(ebgpID));
	   enc.serializeInteger(BigInteger.valueOf(pathOrign));
	   enc.serializeInteger(BigInteger.valueOf(afi));
	   enc.serializeInteger(BigInteger.valueOf(safi));
	   enc.serializeInteger(BigInteger.valueOf(nlriPrefix));
	   enc.serializeInteger(BigInteger.valueOf(rdType));
	   enc.serializeInteger(BigInteger.valueOf(rdAdmin));
	   enc.serializeInteger(BigInteger.valueOf(routerID));
	   enc.serializeInteger(BigInteger.valueOf(nlriPrefixMaskLen));
	   enc.serializeInteger(BigInteger.valueOf(index));
	   enc.serializeInteger(BigInteger.valueOf(extendCommType));
	   // Written after all eleven integers, and deserialize reads it back in the same position.
	   enc.serializeOctetString(extendCommValue);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
                           throws net.quarania.fstru.FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger tmpebgpID = dec.deserializeInteger();
      // A null result keeps the current value, so on a fresh object the field stays -1; intValue
      // keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
      if (null != tmpebgpID) ebgpID = tmpebgpID.intValue();
      BigInteger tmppathOrign = dec.deserializeInteger();
      if (null != tmppathOrign) pathOrign = tmppathOrign.intValue();
      BigInteger tmpafi = dec.deserializeInteger();
      if (null != tmpafi) afi = tmpafi.intValue();
      BigInteger tmpsafi = dec.deserializeInteger();
      if (null != tmpsafi) safi = tmpsafi.intValue();
      BigInteger tmpnlriPrefix = dec.deserializeInteger();
      if (null != tmpnlriPrefix) nlriPrefix = tmpnlriPrefix.intValue();		  
      BigInteger tmprdType = dec.deserializeInteger();
      if (null != tmprdType) rdType = tmprdType.intValue();
      BigInteger tmprdAdmin = dec.deserializeInteger();
      if (null != tmprdAdmin) rdAdmin = tmprdAdmin.intValue();
      BigInteger tmprouterID = dec.deserializeInteger();
      if (null != tmprouterID) routerID = tmprouterID.intValue();
      BigInteger tmpnlriPrefixMaskLen = dec.deserializeInteger();
      if (null != tmpnlriPrefixMaskLen) nlriPrefixMaskLen = tmpnlriPrefixMaskLen.intValue();
      BigInteger tmpindex = dec.deserializeInteger();
      if (null != tmpindex) index = tmpindex.intValue();
      BigInteger tmpextendCommType = dec.deserializeInteger();
      if (null != tmpextendCommType) extendCommType = tmpextendCommType.intValue();
      // Unlike the integers, this is assigned without a null check, so whatever the decoder
      // returns replaces any earlier bytes.
      extendCommValue = dec.deserializeOctetString();
      // Closes the sequence opened at the top; its return value is not used here.
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      // Prints each field on its own line indented by indent+2 and followed by a comma, except
      // extendCommValue, which comes last and ends with a plain line break before the closing
      // brace at the caller's indent.
      os.println("{ -- SEQUENCE --");
      for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
      os.print("ebgpID = ");
      os.print(ebgpID);
      os.println(',');
      for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
      os.print("pathOrign = ");
      os.print(pathOrign);
      os.println(',');	  
	  for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
      os.print("afi = ");
	  os.print(afi);
	  os.println(',');
	  for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
      os.print("safi = ");
	  os.print(safi);
	  os.println(',');
	  for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
      os.print("nlriPrefix = ");
      os.print(nlriPrefix);
      os.println(',');	  
	  for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
	  os.print("rdType = ");
	  os.print(rdType);
	  os.println(',');
	  for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
	  os.print("rdAdmin = ");
	  os.print(rdAdmin);
	  os.println(',');
	  for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
	  os.print("routerID = ");
	  os.print(routerID);
	  os.println(',');
	  for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
	  os.print("nlriPrefixMaskLen = ");
	   os.print(nlriPrefixMaskLen);
	   os.println(',');
	   for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
	   os.print("index = ");
		  os.print(index);
		  os.println(',');
      for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
      os.print("extendCommType = ");
      os.print(extendCommType);
      os.println(',');
      for (int ii = 0;  ii < indent+2; ii++) os.print(' ');
      os.print("extendCommValue = ");
      // FStruFormat turns the bytes into text, because printing the array directly would only show
      // its object reference.
      os.print(FStruFormat.convertToString(extendCommValue));
      os.println();
      for (int ii = 0;  ii < indent; ii++) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os,0);
   }

   /**
    * Prints print(os, 0) into a memory buffer, and close flushes the PrintStream before the bytes
    * become a String in the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
