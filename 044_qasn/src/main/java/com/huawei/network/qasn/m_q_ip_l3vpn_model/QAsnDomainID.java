/*
 * Holds a main domain identifier as an octet string, a list of sub-domain identifiers and two
 * optional members, and converts them to and from the fstru encoding and to indented text.
 * subDomainIDs is required and is created empty by the default constructor so that deserialize can
 * fill it in place. poExAttrList uses implicit tag (2,0) and poCompOperMask uses (2,1); each is
 * written only when non-null and read only when its tag comes next. Encoding and decoding follow
 * the same member order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDomainID implements FStruct {

  public byte[] mainDomainID;
  public QAsnStrList subDomainIDs ;
  public QAsnNVSList poExAttrList ;
  public Integer poCompOperMask ;

  /**
   * mainDomainID stays null until it is set, but subDomainIDs exists from the start because
   * serialize and deserialize call into it without a null check.
   */
  public QAsnDomainID() {
    this.subDomainIDs = new QAsnStrList();
    this.poExAttrList = null;
    this.poCompOperMask = null;
  }

  /**
   * arg.mainDomainID and arg.subDomainIDs must be non-null; optional members that are absent in
   * arg stay null in the copy.
   */
  public QAsnDomainID(final QAsnDomainID arg) {
    mainDomainID = new byte[arg.mainDomainID.length];
    System.arraycopy(arg.mainDomainID, 0, mainDomainID, 0, arg.mainDomainID.length);
    subDomainIDs = new QAsnStrList(arg.subDomainIDs);
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poCompOperMask != null) {
      poCompOperMask = arg.poCompOperMask;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(mainDomainID);
    subDomainIDs.serialize(enc);
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    if (poCompOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    mainDomainID = dec.deserializeOctetString();
    // Fills the list created by the constructor; if subDomainIDs were set to null beforehand, this
    // call would throw NullPointerException.
    subDomainIDs.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // If the decoder yields null for the tagged integer, the mask stays 0; otherwise it takes
      // the low 32 bits of the decoded value.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      java.math.BigInteger poCompOperMaskValue = dec.deserializeInteger();
       if( null != poCompOperMaskValue )
          poCompOperMask = poCompOperMaskValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("mainDomainID = ");
    os.print(FStruFormat.convertToString(this.mainDomainID));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("subDomainIDs = ");
    subDomainIDs.print(os, indent + 2);
    os.println(',');
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
    os.println(',');
    }
    // Printed last and followed by a bare newline, since no member comes after it.
    if (poCompOperMask != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poCompOperMask = ");
      os.print(poCompOperMask.toString());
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
