/*
 * Holds one configuration record made of three required integers (an enable value, an interval and
 * an exp value) plus an optional mask and an optional extension list. It is written to and read
 * from an fstru sequence. serialize and deserialize must visit the members in the same order. The
 * two optional members carry distinct implicit tags so the reader can detect them. print renders
 * the record as indented text, and toString returns that text.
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

public class QAsnTPOamCsfCfg implements FStruct {
   /**
    * These fields default to -1, which is also what remains after deserialize when the decoder
    * gives null for one of them.
    */
   public int bEnable = -1;
   public int iInterval = -1;
   public int iExp = -1;
   /**
    * Null marks an optional member as absent; absent members are neither encoded nor printed.
    */
   public Integer poOperMask = null;
   public QAsnNVSList poExAttrList = null;

   public QAsnTPOamCsfCfg() {
   }

   /**
    * The immutable Integer is shared, while the list gets a new instance built by QAsnNVSList's
    * copy constructor.
    */
   public QAsnTPOamCsfCfg(QAsnTPOamCsfCfg other) {
      bEnable = other.bEnable;
      iInterval = other.iInterval;
      iExp = other.iExp;
      if(other.poOperMask != null)
         poOperMask = other.poOperMask;
      if(other.poExAttrList != null)
         poExAttrList = new QAsnNVSList(other.poExAttrList);
   }

   public void serialize(Encoder enc)throws FStruException {
      // seq_nr ties this opening call to the finishedBy call below. Every member written in
      // between forms the sequence body.
      int seq_nr=enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(bEnable));
      enc.serializeInteger(BigInteger.valueOf(iInterval));
      enc.serializeInteger(BigInteger.valueOf(iExp));
      if(poOperMask!=null){
         // The implicit tag applies to the next value written, so it must directly precede it.
         // Tags (2,0) and (2,1) must agree with deserialize.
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
      // Reads positionally in the order serialize writes. intValue keeps the low 32 bits of each
      // decoded value, so the field holds a result even if the encoded integer is wider.
      int seq_nr = dec.deserializeSequence();
      BigInteger bEnableValue;
      bEnableValue = dec.deserializeInteger();
      if(null != bEnableValue)
         bEnable = bEnableValue.intValue();
      BigInteger iIntervalValue;
      iIntervalValue = dec.deserializeInteger();
      if(null != iIntervalValue)
         iInterval = iIntervalValue.intValue();
      BigInteger iExpValue;
      iExpValue = dec.deserializeInteger();
      if(null != iExpValue)
         iExp = iExpValue.intValue();
      // The mask is read only when isNextOptional returns false for tag (2,0). Starting from 0
      // ensures a null read still leaves poOperMask non-null at 0.
      if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
         poOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2,0));
         BigInteger operMaskValue;
         operMaskValue = dec.deserializeInteger();
         if(null != operMaskValue)
            poOperMask = operMaskValue.intValue();
      }
      if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
           poExAttrList = new QAsnNVSList();
           dec.setNextImplicit(Decoder.buildTag(2,1));
           poExAttrList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }
   /**
    * Absent optional members are skipped. Present members get indent+2 spaces and a trailing
    * comma, and the block ends with a brace at indent and no newline.
    */
   public void print(PrintStream os,int indent) {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("bEnable = ");
      os.print(bEnable);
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
    * Captures the print output and converts it using the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }

}
