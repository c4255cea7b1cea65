/*
 * Holds one configuration record of three required integers and two optional members, and converts
 * it to and from the fstru Encoder/Decoder stream as a single sequence. serialize and deserialize
 * walk the members in the same fixed order. Each optional member is marked with its own implicit
 * tag so the reader can tell which ones were written. print produces a readable nested dump, and
 * toString captures that dump as a string.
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

public class QAsnTPOamAisCfg implements FStruct {
   /**
    * Required fields start at -1 and keep that value after deserialize if the decoder yields no
    * integer for them.
    */
   public int bEnable = -1;
   public int iInterval = -1;
   public int iExp = -1;
   /**
    * Optional members use null to mean absent; serialize then writes nothing for them and print
    * skips them.
    */
   public Integer poOperMask = null;
   public QAsnNVSList poExAttrList = null;

   public QAsnTPOamAisCfg() {
   }

   /**
    * The Integer can be shared because it is immutable, but the list is rebuilt through
    * QAsnNVSList's copy constructor, so the copy does not reference the same list object.
    */
   public QAsnTPOamAisCfg(QAsnTPOamAisCfg other) {
      bEnable = other.bEnable;
      iInterval = other.iInterval;
      iExp = other.iExp;
      if(other.poOperMask != null)
         poOperMask = other.poOperMask;
      if(other.poExAttrList != null)
         poExAttrList = new QAsnNVSList(other.poExAttrList);
   }

   public void serialize(Encoder enc)throws FStruException {
      // The returned sequence number must be passed to finishedBy after the last member is
      // written, which closes this sequence.
      int seq_nr=enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(bEnable));
      enc.serializeInteger(BigInteger.valueOf(iInterval));
      enc.serializeInteger(BigInteger.valueOf(iExp));
      if(poOperMask!=null){
         // The implicit tag is set immediately before the value it applies to. Tags (2,0) and
         // (2,1) must stay distinct and must match the ones deserialize checks.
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
      // Reads members in exactly the order serialize wrote them, so reordering either method
      // breaks round trips. intValue keeps only the low 32 bits of each decoded BigInteger.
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
      // The member is read only when isNextOptional returns false. poOperMask is preset to 0, so
      // it ends up non-null with value 0 if the decoder then yields no integer.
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
    * Prints a brace-delimited block in which each present member sits on its own line, indented by
    * indent+2 and followed by a comma. The closing brace is indented by indent and has no trailing
    * newline.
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
    * Sends print output to an in-memory buffer and decodes it with the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }

}
