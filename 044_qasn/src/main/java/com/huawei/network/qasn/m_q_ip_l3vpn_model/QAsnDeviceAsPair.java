/*
 * Holds one record of two int identifiers, a required octet string asNo and two optional members,
 * and converts it to and from the fstru encoding and to indented text. serialize writes a sequence
 * in fixed order: neID, bgpInstID, asNo, then poRouterID under implicit tag (2,0) and poExAttrList
 * under tag (2,1), each only when non-null. deserialize reads members in that same order, so
 * adding or reordering a member means changing both methods together. print builds the text form,
 * and toString captures that text into a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeviceAsPair implements FStruct {

  /**
   * Starts at -1 so an unset value is visible; deserialize keeps the current value when the
   * decoder yields null for this integer.
   */
  public int neID;
  public int bgpInstID;
  public byte[] asNo;
  public byte[] poRouterID ;
  public QAsnNVSList poExAttrList ;

  /**
   * asNo is left null here, so callers set it before serialize, print or the copy constructor use
   * it.
   */
  public QAsnDeviceAsPair() {
    this.neID = -1;
    this.bgpInstID = -1;
    this.poRouterID = null;
    this.poExAttrList = null;
  }

  /**
   * Gives the copy its own byte arrays so it shares no buffers with arg; arg.asNo must be
   * non-null, while the optional members are copied only when present.
   */
  public QAsnDeviceAsPair(final QAsnDeviceAsPair arg) {
    neID = arg.neID;
    bgpInstID = arg.bgpInstID;
    asNo = new byte[arg.asNo.length];
    System.arraycopy(arg.asNo, 0, asNo, 0, arg.asNo.length);
    if (arg.poRouterID != null) {
      poRouterID = new byte[arg.poRouterID.length];
      System.arraycopy(arg.poRouterID, 0, poRouterID, 0, arg.poRouterID.length);
    }
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(bgpInstID));
    enc.serializeOctetString(asNo);
    // This optional member is written only when set, and the implicit tag set just before the
    // write lets the decoder recognise it.
    if (poRouterID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poRouterID);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // intValue keeps only the low 32 bits, so a wider encoded integer is truncated; a null result
    // leaves neID unchanged.
    java.math.BigInteger neIDValue = dec.deserializeInteger();
     if( null != neIDValue )
        neID = neIDValue.intValue();
    java.math.BigInteger bgpInstIDValue = dec.deserializeInteger();
     if( null != bgpInstIDValue )
        bgpInstID = bgpInstIDValue.intValue();
    asNo = dec.deserializeOctetString();
    // The member is read only when isNextOptional returns false for tag (2,0); otherwise
    // poRouterID keeps its current value, which is null after the default constructor.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poRouterID = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each member goes on its own line indented by indent+2, and the closing brace goes at indent
   * with no trailing newline, so an enclosing print can add its own separator.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("bgpInstID = ");
    os.print(this.bgpInstID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("asNo = ");
    os.print(FStruFormat.convertToString(this.asNo));
    os.println(',');
    if (poRouterID != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poRouterID = ");
      os.print(FStruFormat.convertToString(this.poRouterID));
      os.println(',');
    }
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
