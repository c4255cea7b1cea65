/*
 * Holds one configuration record with separate receive and send switches, an interval, an exp
 * value and two optional members. It encodes and decodes the record as one fstru sequence. The
 * four required integers are always written and are read back positionally, in the same order. The
 * optional mask and extension list are written only when non-null, each preceded by its own
 * implicit tag. print and toString give a human-readable nested dump of the current values.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamCCCfg implements FStruct {
   /**
    * Each required field defaults to -1, and deserialize leaves it at -1 when the decoder returns
    * null for that position.
    */
   public int bReveiveEnable = -1;
   public int bSendEnable = -1;
   public int iInterval = -1;
   public int iExp = -1;
   /**
    * A null value marks an optional member as absent: serialize emits nothing for it and print
    * omits its line.
    */
   public Integer poOperMask = null;
   public QAsnNVSList poExAttrList = null;

   public QAsnTPOamCCCfg() {
   }

   /**
    * Copies the four required ints directly and shares the immutable Integer. The extension list
    * is reconstructed via QAsnNVSList's copy constructor, so the copy does not share the list
    * object.
    */
   public QAsnTPOamCCCfg(QAsnTPOamCCCfg other) {
      bReveiveEnable = other.bReveiveEnable;
      bSendEnable = other.bSendEnable;
      iInterval = other.iInterval;
      iExp = other.iExp;
      if(other.poOperMask != null)
         poOperMask = other.poOperMask;
      if(other.poExAttrList != null)
         poExAttrList = new QAsnNVSList(other.poExAttrList);
   }

   public void serialize(Encoder enc)throws FStruException {
      // The sequence number obtained here pairs with the finishedBy call at the end. Every member
      // written in between belongs to this sequence.
      int seq_nr=enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(bReveiveEnable));
      enc.serializeInteger(BigInteger.valueOf(bSendEnable));
      enc.serializeInteger(BigInteger.valueOf(iInterval));
      enc.serializeInteger(BigInteger.valueOf(iExp));
      if(poOperMask!=null){
         // The implicit tag must be set just before the value it labels. Tag (2,0) for the mask
         // and (2,1) for the list must match what deserialize tests for.
         enc.setNextImplicit(Encoder.buildTag(2,0));
         enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
      }
      if(poExAttrList!=null) {
         enc.setNextImplicit(Encoder.buildTag(2,1));
         poExAttrList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec)throws FStruException {
      // Member order must mirror serialize exactly: receive, send, interval, exp, then the
      // optional members. Decoded BigIntegers are narrowed with intValue, which keeps only the low
      // 32 bits.
      int seq_nr = dec.deserializeSequence();
      BigInteger bReveiveEnableValue;
      bReveiveEnableValue = dec.deserializeInteger();
      if(null != bReveiveEnableValue)
         bReveiveEnable = bReveiveEnableValue.intValue();
      BigInteger bSendEnableValue;
      bSendEnableValue = dec.deserializeInteger();
      if(null != bSendEnableValue)
         bSendEnable = bSendEnableValue.intValue();
      BigInteger iIntervalValue;
      iIntervalValue = dec.deserializeInteger();
      if(null != iIntervalValue)
         iInterval = iIntervalValue.intValue();
      BigInteger iExpValue;
      iExpValue = dec.deserializeInteger();
      if(null != iExpValue)
         iExp = iExpValue.intValue();
      // The mask is decoded only when isNextOptional reports false for tag (2,0). Presetting it to
      // 0 means a present-but-null read leaves poOperMask at 0 rather than null.
      if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
         poOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2,0));
         BigInteger operMaskValue;
         operMaskValue = dec.deserializeInteger();
         if(null != operMaskValue)
            poOperMask = operMaskValue.intValue();
      }
      // The list is created empty and then filled by its own deserialize under tag (2,1). If that
      // read throws, poExAttrList stays assigned to the partly filled list.
      if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
           poExAttrList = new QAsnNVSList();
           dec.setNextImplicit(Decoder.buildTag(2,1));
           poExAttrList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }
   /**
    * Each line is indented by indent+2 spaces. The nested list is printed with indent+2 so its own
    * closing brace lines up. The final brace gets indent spaces and no newline.
    */
   public void print(PrintStream os,int indent) {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("bReveiveEnable = ");
      os.print(bReveiveEnable);
      os.println(',');
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("bSendEnable = ");
      os.print(bSendEnable);
      os.println(',');
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iInterval = ");
      os.print(iInterval);
      os.println(',');
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iExp = ");
      os.print(iExp);
      os.println(',');
      if(poOperMask!=null){
         for(int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poOperMask = ");
         os.print(poOperMask.toString());
         os.println(',');
      }
      if(poExAttrList!=null){
         for(int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
         os.println();
      }
      for(int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) { print(os,0); }

   /**
    * Collects print output in memory; the bytes become a String using the platform default
    * charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }

}
