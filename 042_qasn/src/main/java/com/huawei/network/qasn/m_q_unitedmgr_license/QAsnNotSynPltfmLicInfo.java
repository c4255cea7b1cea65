/*
 * Describes one record with a required byte-array feature and three optional parts: two byte
 * arrays and a nested QAsnLicenseParaList. serialize writes feature first, then each optional part
 * only when it is non-null, marking each with its own implicit tag. deserialize reads them back in
 * the same order and fills a part only when isNextOptional returns false for its tag. print skips
 * null parts.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNotSynPltfmLicInfo implements FStruct {
   public byte[] feature;
   /**
    * null means absent: item, usedValue and subItem are left out of the encoding, the copy and the
    * printout when null.
    */
   public byte[] item = null;
   public byte[] usedValue = null;
   public QAsnLicenseParaList subItem = null;
   public QAsnNotSynPltfmLicInfo () {
   }

   /**
    * feature must be non-null, while each optional part is copied only when present, so absent
    * parts stay null in the copy.
    */
   public QAsnNotSynPltfmLicInfo (QAsnNotSynPltfmLicInfo arg) {
      feature = new byte[arg.feature.length];
      System.arraycopy(arg.feature,0,feature,0,arg.feature.length);
      if (arg.item != null) {
         item = new byte[arg.item.length];
         System.arraycopy(arg.item,0,item,0,arg.item.length);
      }
      if (arg.usedValue != null) {
         usedValue = new byte[arg.usedValue.length];
         System.arraycopy(arg.usedValue,0,usedValue,0,arg.usedValue.length);
      }
      if (arg.subItem != null) {
         subItem = new QAsnLicenseParaList(arg.subItem);
      }
   }
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      enc.serializeOctetString(feature);
      // setNextImplicit is called right before the write it tags, and the pairs (2,0), (2,1) and
      // (2,2) must match the ones deserialize uses for the same field.
      if ( item != null) {
         enc.setNextImplicit (Encoder.buildTag (2,0));
         enc.serializeOctetString(item);
      }
      if ( usedValue != null) {
         enc.setNextImplicit (Encoder.buildTag (2,1));
         enc.serializeOctetString(usedValue);
      }
      if ( subItem != null) {
         enc.setNextImplicit (Encoder.buildTag (2,2));
         subItem.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      feature = dec.deserializeOctetString();
      // Example: if the data was encoded with only usedValue set, it holds feature and then the
      // (2,1) part; item and subItem are not assigned, so on a new object they stay null.
      if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
         dec.setNextImplicit (Decoder.buildTag (2,0));
         item = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
         dec.setNextImplicit (Decoder.buildTag (2,1));
         usedValue = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
         // The list is created only when its tag is present, so a missing part leaves subItem null
         // rather than an empty list.
         subItem = new QAsnLicenseParaList();
         dec.setNextImplicit (Decoder.buildTag (2,2));
         subItem.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("feature = ");
      os.print(FStruFormat.convertToString(feature));
      os.println(',');
      if (item != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("item = ");
         os.print(FStruFormat.convertToString(item));
         os.println(',');
      }
      if (usedValue != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("usedValue = ");
         os.print(FStruFormat.convertToString(usedValue));
         os.println(',');
      }
      if (subItem != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("subItem = ");
         subItem.print(os,indent+2);
         os.println();
      }
      for (ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }


   public void print(PrintStream os) {
      print(os,0);
   }


   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
