/*
 * Encodes, decodes and prints a license item record in which feature is mandatory and the other
 * ten fields are optional. An optional field is written only when it is non-null, under its own
 * implicit tag made with Encoder.buildTag(2, n), where n runs from 0 to 9. It is read back only
 * when the decoder's isNextOptional returns false for that tag, so absent fields stay null.
 * serialize, deserialize and print all walk the fields in the same order, and the tag numbers must
 * match between writer and reader.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLicItemInfoEx implements FStruct { 
   /**
    * A null field here means the field is left out of the encoding. feature is the exception: it
    * is always written untagged, so it must be set before serialize, print or a copy.
    */
   public byte[] productName;
   public byte[] productDesc;
   public byte[] feature;
   public byte[] item;
   public BigInteger type;
   public BigInteger hasDetail;
   public byte[] maxValue;
   public byte[] usedValue;
   public byte[] name;
   public BigInteger applytype;
   public BigInteger result;
   
   //default constructor
   public QAsnLicItemInfoEx() {
      // Every optional field is nulled explicitly. feature is not listed and keeps Java's default
      // of null, so it must be assigned before the object is used.
      productName = null;
      productDesc = null;
      item	      = null;
      type	      = null;
      hasDetail   = null;
      maxValue    = null;
      usedValue   = null;
      name        = null;
      applytype   = null;
      result      = null;
   }
   
   //copy constructor
   public QAsnLicItemInfoEx(QAsnLicItemInfoEx arg) {
      // Optional byte arrays are copied only when present, so null fields stay null in the copy.
      if (arg.productName != null) {
         productName = new byte[arg.productName.length];
         System.arraycopy(arg.productName, 0, productName, 0, arg.productName.length);
      }
      if (arg.productDesc != null) {
         productDesc = new byte[arg.productDesc.length];
         System.arraycopy(arg.productDesc, 0, productDesc, 0, arg.productDesc.length);
      }
      
      // feature is copied with no null check, so a null arg.feature throws NullPointerException.
      feature = new byte[arg.feature.length];
      System.arraycopy(arg.feature, 0, feature, 0, arg.feature.length);
            
      if (arg.item != null) {
         item = new byte[arg.item.length];
         System.arraycopy(arg.item, 0, item, 0, arg.item.length);
      }
      // BigInteger values are immutable, so the reference is shared instead of copied.
      if (arg.type != null) {
         type = arg.type;
      }
      if (arg.hasDetail != null) {
         hasDetail = arg.hasDetail;
      }
      
      if (arg.maxValue != null) {
         maxValue = new byte[arg.maxValue.length];
         System.arraycopy(arg.maxValue, 0, maxValue, 0, arg.maxValue.length);
      }
      if (arg.usedValue != null) {
         usedValue = new byte[arg.usedValue.length];
         System.arraycopy(arg.usedValue, 0, usedValue, 0, arg.usedValue.length);
      }
      if (arg.name != null) {
         name = new byte[arg.name.length];
         System.arraycopy(arg.name, 0, name, 0, arg.name.length);
      }
      if (arg.applytype != null) {
         applytype = arg.applytype;
      }
      if (arg.result != null) {
         result = arg.result;
      }
   }
   
   //serialization
   public void serialize(Encoder enc) 
      throws FStruException {
      int tmpseq_nr=enc.serializeSequence();
      // For example, with only feature and type set, the sequence holds feature untagged followed
      // by type under tag (2, 3). productName, productDesc, item and the later fields are left out
      // entirely.
      if (productName!=null) {
         // setNextImplicit affects only the next serialize call, so it must come right before the
         // write it tags.
         enc.setNextImplicit(Encoder.buildTag(2, 0));         
         enc.serializeOctetString(productName);
      }
      if (productDesc!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeOctetString(productDesc);
      }
      
      // Written without an implicit tag and without a null guard.
      enc.serializeOctetString(feature);
      
      if (item!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));      
         enc.serializeOctetString(item);
      }
      
      if (type!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));     
         enc.serializeInteger(type);
      }
      if (hasDetail!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));     
         enc.serializeInteger(hasDetail);
      }
      if (maxValue!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeOctetString(maxValue);
      }
      if (usedValue!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeOctetString(usedValue);
      }
      if (name!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeOctetString(name);
      }
      if (applytype!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 8));     
         enc.serializeInteger(applytype);
      }
      if (result!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 9));     
         enc.serializeInteger(result);
      }
      enc.finishedBy(tmpseq_nr);
   }
   
   //deserialization
   public void deserialize(Decoder dec) 
      throws FStruException {
      // Fields are checked in the same order serialize wrote them. Checking in a different order
      // would test a tag against the wrong element.
      int tmpseq_nr=dec.deserializeSequence();
      // When isNextOptional returns true, the block is skipped and the field keeps whatever value
      // it already had: null on a fresh instance, or an earlier value on a reused one.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         productName=dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         productDesc=dec.deserializeOctetString();
      }
      
      
      // Read with no tag check, to match the untagged write in serialize.
      feature=dec.deserializeOctetString();
      
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         item=dec.deserializeOctetString();
      }
      
      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         type=dec.deserializeInteger();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         hasDetail=dec.deserializeInteger();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         maxValue=dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         usedValue=dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         name=dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
         dec.setNextImplicit(Decoder.buildTag(2, 8));
         applytype=dec.deserializeInteger();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
         dec.setNextImplicit(Decoder.buildTag(2, 9));
         result=dec.deserializeInteger();
      }
   	  dec.finishedBy(tmpseq_nr);
   }
   
   //printing
   public void print(PrintStream os, int indent) {
      // Only non-null fields are printed. Each printed line ends with a comma except result's,
      // which ends with a plain newline.
      os.println("{ -- SEQUENCE --");
      
      if (productName!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("productName = ");
         os.print(FStruFormat.convertToString(productName));
         os.println(',');
      }
      
      if (productDesc!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("productDesc = ");
         os.print(FStruFormat.convertToString(productDesc));
         os.println(',');
      }
      
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("feature = ");
      os.print(FStruFormat.convertToString(feature));
      os.println(',');
      
      if (item!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("item = ");
         os.print(FStruFormat.convertToString(item));
         os.println(',');
      }
      
      if (type!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("type = ");
         os.print(type.toString());
         os.println(',');
      }
      if (hasDetail!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("hasDetail = ");
         os.print(hasDetail.toString());
         os.println(',');
      }
      if (maxValue!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("maxValue = ");
         os.print(FStruFormat.convertToString(maxValue));
         os.println(',');
      }
      if (usedValue!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("usedValue = ");
         os.print(FStruFormat.convertToString(usedValue));
         os.println(',');
      }
      if (name!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("name = ");
         os.print(FStruFormat.convertToString(name));
         os.println(',');
      }
      if (applytype!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("applytype = ");
         os.print(applytype.toString());
         os.println(',');
      }
      // When result is null, the last field printed still ends with a comma, and the closing brace
      // follows on the next line.
      if (result!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("result = ");
         os.print(result.toString());
         os.println();
      }
      // The closing brace gets no newline, so an enclosing list can add its own comma or newline
      // after it.
      for (int ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }
   
   public void print(PrintStream os) {
      print(os, 0);
   }
   
   /**
    * Renders through print with indent 0 into an in-memory buffer. Closing the PrintStream flushes
    * it before the bytes are read back as a string.
    */
   public String toString() {
      ByteArrayOutputStream baos=new ByteArrayOutputStream();
      PrintStream ps=new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
   
}
