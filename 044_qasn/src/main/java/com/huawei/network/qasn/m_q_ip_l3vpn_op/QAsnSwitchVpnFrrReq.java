/*
 * Holds a request of a user ID, a VPN FRR list, an action code and an optional name-value
 * attribute list, and moves it to and from the encoder as one sequence. The three required fields
 * are written in that order, then the attribute list under the implicit tag built from (2, 0) if
 * it is set. deserialize uses the same order. The decoder allocates a new attribute list only when
 * the tag check finds the tag. print and toString show the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 Comment : QAsnSwitchVpnFrrReq
 */
public class QAsnSwitchVpnFrrReq implements FStruct {
  public int userID;
  public QAsnVpnFrrList vpnFrrList;
  /**
   * Defaults to -1 like userID; it is a required integer, encoded after the list and before the
   * attributes.
   */
  public int action;
  public QAsnNVSList poAttrNVSList;
  
  public QAsnSwitchVpnFrrReq() {
    super();
    userID = -1;
    vpnFrrList = new QAsnVpnFrrList();
    action = -1;
    poAttrNVSList = null;
  }

  // Object copy constructor
  public QAsnSwitchVpnFrrReq(QAsnSwitchVpnFrrReq arg) {
    super();
    this.userID = arg.userID;
    // The list is rebuilt through its own copy constructor, and the attribute list is copied only
    // when the source has one.
    this.vpnFrrList = new QAsnVpnFrrList( arg.vpnFrrList );
    this.action = arg.action;
    if( arg.poAttrNVSList != null )
      this.poAttrNVSList = new QAsnNVSList( arg.poAttrNVSList );
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( BigInteger.valueOf((long)userID) );
    vpnFrrList.serialize(enc);
    // action sits between the list and the optional element, so deserialize must read it right
    // after the list.
    enc.serializeInteger( BigInteger.valueOf((long)action) );
    if( poAttrNVSList != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poAttrNVSList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    if(null != bi) userID = bi.intValue();
    vpnFrrList.deserialize(dec);
    // bi is reused here; a null result leaves action at its current value, -1 on a new object.
    bi = dec.deserializeInteger();
    if(null != bi) action = bi.intValue();
    if( false == dec.isNextOptional(
                                 Decoder.buildTag(2, 0)) ) {
      // A new list is created before decoding, so a list held earlier is dropped and not added to.
      poAttrNVSList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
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
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("vpnFrrList = ");
    vpnFrrList.print(os,indent+2);
    os.println(',');
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("action = ");
    os.print(action);
    os.println(',');
    if( poAttrNVSList != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poAttrNVSList = ");
      poAttrNVSList.print(os,indent+2);
      // Plain newline, as the attribute list is the last field printed.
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
