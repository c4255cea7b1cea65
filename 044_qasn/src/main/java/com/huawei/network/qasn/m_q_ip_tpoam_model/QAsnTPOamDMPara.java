/*
 * Holds one parameter record with a type, an interval, a count, an exp value, an optional packet
 * length and an optional extension list. It is encoded to and decoded from one fstru sequence. The
 * four required integers travel positionally, always in the same order in serialize and
 * deserialize. The two optional members are present only when non-null and are identified by
 * implicit tags (2,0) and (2,1). print and toString render the record as indented text for
 * inspection.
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

public class QAsnTPOamDMPara implements FStruct {
   /**
    * Required members default to -1 and stay -1 after deserialize if the decoder returns null at
    * their position.
    */
   public int iDMType = -1;
   public int iInterval = -1;
   public int iCount = -1;
   public int iExp = -1;
   /**
    * Unlike the required ints, the packet length is a nullable Integer so its absence can be
    * represented; null means it is not encoded.
    */
   public Integer iPacketLen = null;
   public QAsnNVSList poExAttrList = null;

   public QAsnTPOamDMPara() {
   }

   /**
    * Shares the immutable Integer packet length but builds a new QAsnNVSList from the source's
    * list, so the copy does not hold the same list instance.
    */
   public QAsnTPOamDMPara(QAsnTPOamDMPara other) {
      iDMType = other.iDMType;
      iInterval = other.iInterval;
      iCount = other.iCount;
      iExp = other.iExp;
      if(other.iPacketLen != null)
         iPacketLen = other.iPacketLen;
      if(other.poExAttrList != null)
         poExAttrList = new QAsnNVSList(other.poExAttrList);
   }

   public void serialize(Encoder enc)throws FStruException {
      // The sequence number must be passed back to finishedBy once all members are written,
      // closing this sequence.
      int seq_nr=enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(iDMType));
      enc.serializeInteger(BigInteger.valueOf(iInterval));
      enc.serializeInteger(BigInteger.valueOf(iCount));
      enc.serializeInteger(BigInteger.valueOf(iExp));
      if(iPacketLen!=null){
         // The implicit tag (2,0) labels only the next value, so it must immediately precede the
         // packet length. The list uses (2,1), and both must match deserialize.
         enc.setNextImplicit(Encoder.buildTag(2,0));
         enc.serializeInteger(BigInteger.valueOf(iPacketLen.intValue()));
      }
      if(poExAttrList!=null) {
         enc.setNextImplicit(Encoder.buildTag(2,1));
         poExAttrList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec)throws FStruException {
      // The read order (type, interval, count, exp, then optional members) must match serialize
      // exactly. Each BigInteger is narrowed with intValue, keeping only the low 32 bits.
      int seq_nr = dec.deserializeSequence();
      BigInteger iDMTypeValue;
      iDMTypeValue = dec.deserializeInteger();
      if(null != iDMTypeValue)
         iDMType = iDMTypeValue.intValue();
      BigInteger iIntervalValue;
      iIntervalValue = dec.deserializeInteger();
      if(null != iIntervalValue)
         iInterval = iIntervalValue.intValue();
      BigInteger iCountValue;
      iCountValue = dec.deserializeInteger();
      if(null != iCountValue)
         iCount = iCountValue.intValue();
      BigInteger iExpValue;
      iExpValue = dec.deserializeInteger();
      if(null != iExpValue)
         iExp = iExpValue.intValue();
      // The packet length is read only when isNextOptional returns false for tag (2,0). Its preset
      // of 0 means a null decoded value leaves iPacketLen at 0, not null.
      if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
         iPacketLen = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2,0));
         BigInteger iPacketLenValue;
         iPacketLenValue = dec.deserializeInteger();
         if(null != iPacketLenValue)
            iPacketLen = iPacketLenValue.intValue();
      }
      // An empty list is allocated and filled by its own deserialize. Its tag (2,1) must be set
      // right before that call.
      if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
           poExAttrList = new QAsnNVSList();
           dec.setNextImplicit(Decoder.buildTag(2,1));
           poExAttrList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }
   /**
    * Required members are always printed; optional ones only when non-null. The nested list gets
    * indent+2 so its own block nests one level deeper.
    */
   public void print(PrintStream os,int indent) {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iDMType = ");
      os.print(iDMType);
      os.println(',');
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iInterval = ");
      os.print(iInterval);
      os.println(',');
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iCount = ");
      os.print(iCount);
      os.println(',');
      for(int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iExp = ");
      os.print(iExp);
      os.println(',');
      if(iPacketLen!=null){
         for(int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("iPacketLen = ");
         os.print(iPacketLen.toString());
         os.println(',');
      }
      if(poExAttrList!=null){
         for(int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
         os.println();
      }
      // The closing brace is indented by the caller's indent and has no newline, so an enclosing
      // printer can add a comma or newline after it.
      for(int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) { print(os,0); }

   /**
    * Buffers the print output in memory and turns it into a String with the platform default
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
