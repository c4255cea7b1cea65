/*
 * Ties a list of applied-QoS records to a profile index, with an optional mask, and converts the
 * group to and from a sequence. The list and the index are mandatory and written without tags in
 * that order. deserialize therefore reads them by position before checking for the mask under tag
 * 0. print nests the list and index dumps, and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQoSProfileAppliedInfo implements FStruct {
  public QAsnQoSAppliedInfoList olstAppliedInfo;
  public QAsnQoSProfileIndex profileIndex;
  public Integer poCompOperMask ; // OPTIONAL
  
  // constructors
  public QAsnQoSProfileAppliedInfo() {
    this.olstAppliedInfo = new QAsnQoSAppliedInfoList();
    this.profileIndex = new QAsnQoSProfileIndex();
    this.poCompOperMask = null; // OPTIONAL
    
  }
  
  // for deep copy
  public QAsnQoSProfileAppliedInfo(QAsnQoSProfileAppliedInfo arg) {
    this.olstAppliedInfo = new QAsnQoSAppliedInfoList(arg.olstAppliedInfo);
    this.profileIndex = new QAsnQoSProfileIndex(arg.profileIndex);
    if (arg.poCompOperMask != null) 
      this.poCompOperMask = arg.poCompOperMask;
    
  }
  
  // FStruct methods
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    
    olstAppliedInfo.serialize(enc);
    profileIndex.serialize(enc);
    if (poCompOperMask!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,0)); 
       enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Decodes into the list and index created by the constructor; records are appended to the list,
   * so decoding twice into one object accumulates them.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    
    olstAppliedInfo.deserialize(dec);
    profileIndex.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
       // Set to 0 first, so a present mask whose integer decodes as null reads as 0; larger values
       // keep only their low 32 bits.
       poCompOperMask = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,0));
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
     os.print("olstAppliedInfo = ");
     olstAppliedInfo.print(os,indent+2);os.println(',');
     for (int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("profileIndex = ");
     profileIndex.print(os,indent+2);os.println(',');
     if (poCompOperMask!=null) { 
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
} // end of QAsnQoSProfileAppliedInfo
