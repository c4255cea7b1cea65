/*
 * Holds a QAsnVpnFrrList, an ip parameter, a wait time and three optional members (a mask, a
 * single operation result and an extension list), and converts them to and from the fstru encoding
 * and to indented text. The required vpnFrrParaList is created empty by the default constructor
 * and decoded in place. The optional members use implicit tags (2,0), (2,1) and (2,2) in the order
 * they appear. vpnWaiteTime comes after two optional members, so encoder and decoder must keep
 * exactly this order for the tags to line up.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFrr implements FStruct {

  public QAsnVpnFrrList vpnFrrParaList ;
  public int ipFrrPara;
  public Integer poOperMask ;
  public QAsnSingleReturn poOperResult ;
  public int vpnWaiteTime;
  public QAsnNVSList poExAttrList ;

  /**
   * vpnFrrParaList is built empty because serialize and deserialize use it without a null check;
   * ints start at -1 and optional members at null.
   */
  public QAsnFrr() {
    this.vpnFrrParaList = new QAsnVpnFrrList();
    this.ipFrrPara = -1;
    this.poOperMask = null;
    this.poOperResult = null;
    this.vpnWaiteTime = -1;
    this.poExAttrList = null;
  }

  /**
   * Copies the list through its copy constructor, and the optional result and extension list
   * through theirs when present; poOperMask is shared directly because an Integer cannot change.
   */
  public QAsnFrr(final QAsnFrr arg) {
    vpnFrrParaList = new QAsnVpnFrrList(arg.vpnFrrParaList);
    ipFrrPara = arg.ipFrrPara;
    if (arg.poOperMask != null) {
      poOperMask = arg.poOperMask;
    }
    if (arg.poOperResult != null) {
      poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }
    vpnWaiteTime = arg.vpnWaiteTime;
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    vpnFrrParaList.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(ipFrrPara));
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if (poOperResult != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poOperResult.serialize(enc);
    }
    // This member is required, so it is written even when the optional members before it are left
    // out; the decoder reads it untagged right after checking for those members.
    enc.serializeInteger(BigInteger.valueOf(vpnWaiteTime));
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    vpnFrrParaList.deserialize(dec);
    java.math.BigInteger ipFrrParaValue = dec.deserializeInteger();
     if( null != ipFrrParaValue )
        ipFrrPara = ipFrrParaValue.intValue();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // 0 is the value left if the decoder returns null for the integer; otherwise the decoded
      // value replaces it, so an encoded 3 gives poOperMask 3.
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      java.math.BigInteger poOperMaskValue = dec.deserializeInteger();
       if( null != poOperMaskValue )
          poOperMask = poOperMaskValue.intValue();
    }
    // A new result object is made only when tag (2,1) is next, so an earlier poOperResult is
    // replaced, not merged; when the tag is absent, the earlier value stays.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poOperResult.deserialize(dec);
    }
    java.math.BigInteger vpnWaiteTimeValue = dec.deserializeInteger();
     if( null != vpnWaiteTimeValue )
        vpnWaiteTime = vpnWaiteTimeValue.intValue();
    // Each optional member has its own tag, so the decoder can tell which of them follows; this
    // tag must match the (2,2) used in serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Output follows the member order of serialize: nested values print at indent+2, and each line
   * ends with a comma, except the extension list, which ends with a plain newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("vpnFrrParaList = ");
    vpnFrrParaList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("ipFrrPara = ");
    os.print(this.ipFrrPara);
    os.println(',');
    if (poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
    os.println(',');
    }
    if (poOperResult != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poOperResult = ");
      poOperResult.print(os, indent + 2);
    os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("vpnWaiteTime = ");
    os.print(this.vpnWaiteTime);
    os.println(',');
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
    os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
