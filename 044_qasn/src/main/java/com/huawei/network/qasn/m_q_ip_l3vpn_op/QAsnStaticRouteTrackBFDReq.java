/*
 * Holds a request made of a user ID, a list of static-route BFD tracking entries and an optional
 * byte-string task flag, and encodes or decodes it as one sequence. serialize writes userID, then
 * the list, then the flag under the implicit tag built from (2, 0) if it is set. deserialize reads
 * in the same order and reads the flag only when its tag check passes. print gives an indented
 * text view, and toString returns that view as a String.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteTrackBFDInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 Comment : QAsnStaticRouteTrackBFDReq
 */
public class QAsnStaticRouteTrackBFDReq implements FStruct {
  /**
   * Defaults to -1; that value stays after decoding if no integer is returned.
   */
  public int userID;
  public QAsnStaticRouteTrackBFDInfoList staticRoutesInfoList;
  /**
   * Optional: null leaves the flag out of the encoding and the printed text.
   */
  public byte [] poTaskFlg;
  
  public QAsnStaticRouteTrackBFDReq() {
    super();
    userID = -1;
    staticRoutesInfoList = new QAsnStaticRouteTrackBFDInfoList();
    poTaskFlg = null;
  }
  
  // Object copy constructor
  public QAsnStaticRouteTrackBFDReq(QAsnStaticRouteTrackBFDReq arg) {
    super();
    this.userID = arg.userID;
    this.staticRoutesInfoList = new QAsnStaticRouteTrackBFDInfoList(arg.staticRoutesInfoList);
    // The bytes go into a new array, so the copy and the source do not share flag storage.
    if( arg.poTaskFlg != null ) {
    	this.poTaskFlg = new byte[arg.poTaskFlg.length];
      java.lang.System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Cast to long for BigInteger; decoding narrows it back with intValue, so a wire value of
    // 4294967296 becomes 0.
    enc.serializeInteger( BigInteger.valueOf((long)userID) );
    staticRoutesInfoList.serialize(enc);
    if( poTaskFlg != null ) {
      // The same tag is checked in deserialize, so both places must use matching numbers.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null integer leaves userID as it was.
    if(null != bi) userID = bi.intValue();
    staticRoutesInfoList.deserialize(dec);
    // poTaskFlg is assigned only when isNextOptional returns false for the tag; otherwise its
    // earlier value, null by default, is kept.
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
    os.print("staticRoutesInfoList = ");
    staticRoutesInfoList.print(os,indent+2);
    os.println(',');
    // An absent flag prints nothing, and the list line above already ends with a comma.
    if( poTaskFlg != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poTaskFlg = ");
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
   * Builds the text through print into a byte buffer and decodes it with the default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
  
}
