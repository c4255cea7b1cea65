/*
 * Holds a request of a user ID, an optional task-flag byte string, a list of L3VPN resource keys,
 * an optional best-effort integer and an optional name-value attribute list, encoded as one
 * sequence in that order. The optional fields use the implicit tags built from (2, 0), (2, 1) and
 * (2, 2), which keeps them apart when some are missing. deserialize mirrors serialize field by
 * field, checking each optional tag at the same position it is written. print and toString give an
 * indented text view that skips null optionals.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 Comment : QAsnUndeployL3vpnReq
 */
public class QAsnUndeployL3vpnReq implements FStruct {
  public int userID;
  /**
   * Optional and placed before the required key list, unlike the flag in the other requests.
   */
  public byte [] poTaskFlg;
  public QAsnUniResIDList l3vpnKeyList;
  /**
   * Null means absent; any non-null value is encoded under its own tag.
   */
  public Integer poBestEffort;
  public QAsnNVSList poAttrNVSList;
  
  public QAsnUndeployL3vpnReq() {
    super();
    userID = -1;
    poTaskFlg = null;
    l3vpnKeyList = new QAsnUniResIDList();
    poBestEffort = null;
    poAttrNVSList = null;
  }

  // Object copy constructor
  public QAsnUndeployL3vpnReq(QAsnUndeployL3vpnReq arg) {
    super();
    this.userID = arg.userID;
    // The flag bytes get a new array; the list and attributes are copied through their copy
    // constructors, and the Integer reference is shared because it is immutable.
    if( arg.poTaskFlg != null ) {
    	this.poTaskFlg = new byte[arg.poTaskFlg.length];
      java.lang.System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
      
    this.l3vpnKeyList = new QAsnUniResIDList(arg.l3vpnKeyList);
    if( arg.poBestEffort != null )
      this.poBestEffort = arg.poBestEffort;
    if( arg.poAttrNVSList != null )
      this.poAttrNVSList = new QAsnNVSList( arg.poAttrNVSList );
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( BigInteger.valueOf((long)userID) );
    // The flag is written between userID and the key list, so deserialize must run its tag check
    // before reading the list.
    if( poTaskFlg != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    l3vpnKeyList.serialize(enc);
    if( poBestEffort != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger( BigInteger.valueOf((long)poBestEffort.intValue()) );
    }
    if( poAttrNVSList != null ) {
      // The third tag keeps the attribute list distinct from the two earlier optionals.
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poAttrNVSList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    if(null != bi) userID = bi.intValue();
    // If the tag check does not find the flag, the key list is read next. For example, an encoding
    // with userID 5, a key list and best-effort 1 skips this block and the attributes block, so
    // poTaskFlg and poAttrNVSList stay null.
    if( false == dec.isNextOptional(
                                 Decoder.buildTag(2, 0)) ) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    l3vpnKeyList.deserialize(dec);
    if( false == dec.isNextOptional(
                                 Decoder.buildTag(2, 1)) ) {
      // Set to 0 before reading, so a present element with a null integer still yields 0 and not
      // null.
      poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if(null != bi) poBestEffort = bi.intValue();
    }
    if( false == dec.isNextOptional(
                                 Decoder.buildTag(2, 2)) ) {
      // A new list is built before decoding, so any earlier attribute list is replaced.
      poAttrNVSList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poAttrNVSList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    if( poTaskFlg != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      // Comma because the key list line follows.
      os.println(',');
    }
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("l3vpnKeyList = ");
    l3vpnKeyList.print(os,indent+2);
    os.println(',');
    if( poBestEffort != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poBestEffort = ");
      os.print(poBestEffort.toString());
      // Comma because the attribute list may follow.
      os.println(',');
    }
    if( poAttrNVSList != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poAttrNVSList = ");
      poAttrNVSList.print(os,indent+2);
      os.println();
    }
    for(int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(java.io.PrintStream os) {
    print(os,0);
  }
  
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
  
}
