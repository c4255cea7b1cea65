/*
 * Holds one applied-QoS record and converts it to and from a sequence through the encoder and
 * decoder: a mandatory name, optional port and mapping parts, a mandatory operation type, an
 * optional error result and an optional mask. Mandatory fields carry no tag and are found only by
 * position. Each optional field carries a tag numbered 0 to 3 in field order, so serialize and
 * deserialize must keep the same order and the same numbers. print writes a nested readable dump,
 * and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQoSAppliedInfo implements FStruct {
  public QAsnUniResID name;
  public QAsnQoSAppliedPort portInfo ; // OPTIONAL
  public QAsnQoSAppliedDsMapping dsInfo ; // OPTIONAL
  /**
   * Left null by the no-arg constructor; print calls toString on it, so it must be set before
   * printing.
   */
  public BigInteger iOperType;
  public QAsnErrInfo poResult ; // OPTIONAL
  public Integer poCompOperMask ; // OPTIONAL
  
  
  // constructors
  public QAsnQoSAppliedInfo() {
    this.name = new QAsnUniResID(); 
    this.portInfo = null; // OPTIONAL
    this.dsInfo = null; // OPTIONAL
    this.poResult = null; // OPTIONAL
    this.poCompOperMask = null; // OPTIONAL
    
  }
  
  // for deep copy
  public QAsnQoSAppliedInfo(QAsnQoSAppliedInfo arg) {
    this.name = new QAsnUniResID(arg.name);
    if (arg.portInfo != null) 
      this.portInfo = new QAsnQoSAppliedPort(arg.portInfo);
    if (arg.dsInfo != null) 
      this.dsInfo = new QAsnQoSAppliedDsMapping(arg.dsInfo);
    this.iOperType = arg.iOperType;
    if (arg.poResult != null) 
      this.poResult = new QAsnErrInfo(arg.poResult);
    if (arg.poCompOperMask != null) 
      this.poCompOperMask = arg.poCompOperMask;
    
  }
  
  // FStruct methods
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    
    name.serialize(enc);
 	if (portInfo!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,0)); 
       portInfo.serialize(enc);
    }
 	if (dsInfo!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,1)); 
       dsInfo.serialize(enc);
    }
    enc.serializeInteger(iOperType);
 	if (poResult!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,2)); 
       poResult.serialize(enc);
    }
    if (poCompOperMask!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,3)); 
       enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Decodes in place: an optional part is read only when isNextOptional reports false for its tag,
   * and absent parts are not reset to null, so decode into a fresh instance.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    name.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
       portInfo = new QAsnQoSAppliedPort();
       dec.setNextImplicit(Decoder.buildTag(2,0)); 
       portInfo.deserialize(dec);
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
       dsInfo = new QAsnQoSAppliedDsMapping();
       dec.setNextImplicit(Decoder.buildTag(2,1)); 
       dsInfo.deserialize(dec);
    } 
    iOperType = dec.deserializeInteger(); 
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
       poResult = new QAsnErrInfo();
       dec.setNextImplicit(Decoder.buildTag(2,2)); 
       poResult.deserialize(dec);
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
       // Pre-set to 0, so a present mask whose integer decodes as null reads as 0; intValue keeps
       // only the low 32 bits, e.g. 2^32+5 becomes 5.
       poCompOperMask = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,3));
       BigInteger bi;
          bi = dec.deserializeInteger();
          if (null != bi) {
             poCompOperMask = bi.intValue();
          }
    } 
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
     os.println("{ -- SEQUENCE --");
     for (int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("name = ");
     name.print(os,indent+2);os.println(',');
     if (portInfo!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("portInfo = ");
        portInfo.print(os,indent+2);os.println(',');
     }
     if (dsInfo!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("dsInfo = ");
        dsInfo.print(os,indent+2);os.println(',');
     } 
     for (int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("iOperType = ");
     os.print(iOperType.toString());
     {os.println(',');
     }
     if (poResult!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("poResult = ");
        poResult.print(os,indent+2);os.println(',');
     }
     // Only this last field ends without a comma, so when it is null the previous line keeps its
     // trailing comma. The closing brace gets no newline, so the caller can append a comma.
     if (poCompOperMask!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("poCompOperMask = ");
        os.print(poCompOperMask.toString());
        {os.println();
        }
     }
     for (int ii=0;ii<indent;ii++) os.print(' ');
     os.print('}');
  
  }
  
  public void print(PrintStream os) { print(os,0); }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
} // end of QAsnQoSAppliedInfo
