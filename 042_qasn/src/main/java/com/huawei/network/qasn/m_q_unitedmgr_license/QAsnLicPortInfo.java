/*
 * Encodes, decodes and prints a port license record made of two byte strings, an optional byte
 * string subitem and three integers. subitem is written under an implicit tag made with
 * buildTag(2, 0) only when it is non-null. It is read back only when isNextOptional returns false
 * for that tag. The other five fields are untagged and always written, so they must be non-null
 * for serialize and print. All three methods share one field order: feature, item, subitem,
 * giftvalue, upcount, totalcount.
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

public class QAsnLicPortInfo implements FStruct { 
   public byte[] feature;
   public byte[] item;
   public byte[] subitem;
   /**
    * The three integers have no defaults and no null guards in serialize or print.
    */
   public BigInteger giftvalue;
   public BigInteger upcount;
   public BigInteger totalcount;
   
   //default constructor
   public QAsnLicPortInfo() {
      // Only subitem is set, and it would start as null anyway. The other fields also start null
      // and must be assigned before the object is used.
      subitem = null;
   }
   
   //copy constructor
   public QAsnLicPortInfo(QAsnLicPortInfo arg) {      
      // feature and item are copied without null checks, so arg must have both set. subitem is
      // copied only when present. The BigInteger fields are shared because they are immutable.
      feature = new byte[arg.feature.length];
      System.arraycopy(arg.feature, 0, feature, 0, arg.feature.length); 
      item = new byte[arg.item.length];
      System.arraycopy(arg.item, 0, item, 0, arg.item.length); 
      if (arg.subitem != null) {
         subitem = new byte[arg.subitem.length];
         System.arraycopy(arg.subitem, 0, subitem, 0, arg.subitem.length);
      }
      giftvalue = arg.giftvalue;
      upcount = arg.upcount;            
      totalcount = arg.totalcount;
   }
   
   //serialization
   public void serialize(Encoder enc) 
      throws FStruException {
      int tmpseq_nr=enc.serializeSequence();            
      enc.serializeOctetString(feature);
      
      enc.serializeOctetString(item);
      // subitem sits between item and giftvalue in the encoding, so deserialize must test for it
      // at the same point.
      if (subitem!=null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(subitem);
      }
      enc.serializeInteger(giftvalue);      
      enc.serializeInteger(upcount);      
      enc.serializeInteger(totalcount);      
      enc.finishedBy(tmpseq_nr);
   }
   
   //deserialization
   public void deserialize(Decoder dec) 
      throws FStruException {
      int tmpseq_nr=dec.deserializeSequence();      
      feature=dec.deserializeOctetString();
      item=dec.deserializeOctetString();
      // If the tag is reported absent, subitem keeps its prior value, which is null on a fresh
      // instance.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         subitem=dec.deserializeOctetString();
      }
      // The three integers are read without tag checks and in the order serialize wrote them.
      giftvalue = dec.deserializeInteger();            
      upcount = dec.deserializeInteger();            
      totalcount = dec.deserializeInteger();            
   	  dec.finishedBy(tmpseq_nr);
   }
   
   //printing
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");      
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("feature = ");
      os.print(FStruFormat.convertToString(feature));
      os.println(',');
      
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("item = ");
      os.print(FStruFormat.convertToString(item));
      os.println(',');
      // The subitem line is left out when subitem is null. totalcount always prints last and ends
      // with a plain newline instead of a comma.
      if (subitem!=null) {
         for (int ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("subitem = ");
         os.print(FStruFormat.convertToString(subitem));
         os.println(',');
      }
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("giftvalue = ");
      os.print(giftvalue.toString());
      os.println(',');
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("upcount = ");
      os.print(upcount.toString());
      os.println(',');
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("totalcount = ");
      os.print(totalcount.toString());      
      os.println();
      for (int ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }
   
   public void print(PrintStream os) {
      print(os, 0);
   }
   
   public String toString() {
      ByteArrayOutputStream baos=new ByteArrayOutputStream();
      PrintStream ps=new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
   
}
