/*
 * Holds a request of a user ID, a static route list and an optional byte-string task flag, and
 * writes or reads it as one sequence through the Encoder and Decoder. serialize writes userID,
 * then the list, then the flag when present. deserialize reads them back in that same order, so
 * any change to one method has to be mirrored in the other. print renders the same fields as an
 * indented text block, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 Comment : QAsnSetStaticRoutesReq
 */
public class QAsnSetStaticRoutesReq implements FStruct {
  /**
   * Starts at -1 and keeps that value after deserialize if the decoder hands back no integer.
   */
  public int userID;
  public QAsnStaticRouteList lstStaticRoutesInfo;
  /**
   * Optional field: null means it is left out of both the encoding and the printed text.
   */
  public byte [] poTaskFlg;
  
  public QAsnSetStaticRoutesReq() {
    super();
    userID = -1;
    lstStaticRoutesInfo = new QAsnStaticRouteList();
    poTaskFlg = null;
  }

  // Object copy constructor
  public QAsnSetStaticRoutesReq(QAsnSetStaticRoutesReq arg) {
    super();
    this.userID = arg.userID;
    this.lstStaticRoutesInfo = new QAsnStaticRouteList(arg.lstStaticRoutesInfo);
    // The flag bytes are copied into a new array, so editing one object's array does not change
    // the other's; a null flag stays null in the copy.
    if( arg.poTaskFlg != null ) {
    	this.poTaskFlg = new byte[arg.poTaskFlg.length];
        java.lang.System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Widened to long for encoding; on decoding, intValue keeps only the low 32 bits, so a wire
    // value of 4294967297 comes back as 1.
    enc.serializeInteger( BigInteger.valueOf((long)userID) );
    lstStaticRoutesInfo.serialize(enc);
    if( poTaskFlg != null ) {
      // The implicit tag built from (2, 0) marks the optional flag; deserialize checks for the
      // same tag before reading it.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null result leaves userID unchanged, which is -1 on a freshly built object.
    if(null != bi) userID = bi.intValue();
    lstStaticRoutesInfo.deserialize(dec);
    // The flag is read only when isNextOptional returns false for that tag; otherwise poTaskFlg
    // keeps whatever it held before.
    if( false == dec.isNextOptional(
                                 Decoder.buildTag(2, 0)) ) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("lstStaticRoutesInfo = ");
    lstStaticRoutesInfo.print(os,indent+2);
    os.println(',');
    if( poTaskFlg != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poTaskFlg = ");
      // The flag is printed through FStruFormat.convertToString instead of the array's default
      // Java form.
      os.print(FStruFormat.convertToString(poTaskFlg));
      os.println();
    }
    for(int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(java.io.PrintStream os) {
    print(os,0);
  }
  
  /**
   * Sends print output into an in-memory buffer and returns it decoded with the platform default
   * charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
  
}
