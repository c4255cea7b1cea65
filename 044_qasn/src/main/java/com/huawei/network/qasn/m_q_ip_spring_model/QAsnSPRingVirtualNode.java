/*
 * Describes a virtual node by an fdn, source and sink ring IDs, a nodeID, two member node IDs, an
 * optional poResult and an optional poExAttrList. serialize writes poResult (only if set, under
 * implicit tag (2, 0)), fdn, the five integers in declaration order, then poExAttrList (only if
 * set, under tag (2, 1)). deserialize reads in exactly that order, so any change to one side must
 * be matched on the other. print gives an indented text form, and toString captures it as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingVirtualNode implements FStruct {

  public QAsnErrInfo poResult;
  public QAsnUniResID fdn;
  public int srcRingID;
  public int snkRingID;
  public int nodeID;
  public int memberNodeIDFirst;
  public int memberNodeIDSecond;
  public QAsnNVSList poExAttrList;

  /**
   * All five integers default to -1, which remains whenever the decoder returns null for that
   * field; fdn is preallocated because deserialize fills it in place.
   */
  public QAsnSPRingVirtualNode() {
    this.poResult = null;
    this.fdn = new QAsnUniResID();
    this.srcRingID = -1;
    this.snkRingID = -1;
    this.nodeID = -1;
    this.memberNodeIDFirst = -1;
    this.memberNodeIDSecond = -1;
    this.poExAttrList = null;
  }

  /**
   * Builds new poResult, fdn and poExAttrList objects through their copy constructors, keeping
   * nulls as nulls; the integers are copied by value.
   */
  public QAsnSPRingVirtualNode(QAsnSPRingVirtualNode arg) {
    if (arg.poResult != null) {
      this.poResult = new QAsnErrInfo(arg.poResult);
    } else {
      this.poResult = null;
    }
    this.fdn = new QAsnUniResID(arg.fdn);
    this.srcRingID = arg.srcRingID;
    this.snkRingID = arg.snkRingID;
    this.nodeID = arg.nodeID;
    this.memberNodeIDFirst = arg.memberNodeIDFirst;
    this.memberNodeIDSecond = arg.memberNodeIDSecond;
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    } else {
      this.poExAttrList = null;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Writing nothing when poResult is null is what lets deserialize detect its absence with
    // isNextOptional.
    if (poResult != null) {
      enc.setNextImplicit(Encoder.buildTag (2, 0));
      poResult.serialize(enc);
    }
    fdn.serialize(enc);
    // Each int is widened to BigInteger, so negative defaults such as -1 are written as they are.
    enc.serializeInteger(BigInteger.valueOf(this.srcRingID));
    enc.serializeInteger(BigInteger.valueOf(this.snkRingID));
    enc.serializeInteger(BigInteger.valueOf(this.nodeID));
    enc.serializeInteger(BigInteger.valueOf(this.memberNodeIDFirst));
    enc.serializeInteger(BigInteger.valueOf(this.memberNodeIDSecond));
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag (2, 1));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The optional result comes first, so its tag check must happen before fdn is read; if it is
    // absent, poResult keeps its prior value.
    if (!dec.isNextOptional(Decoder.buildTag (2, 0))) {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag (2, 0));
      poResult.deserialize(dec);
    }
    fdn.deserialize(dec);
    // A null result leaves the field unchanged; values beyond int range are cut to their low 32
    // bits by intValue.
    final BigInteger srcRingIDValue = dec.deserializeInteger();
    if (null != srcRingIDValue) {
      this.srcRingID = srcRingIDValue.intValue();
    }
    final BigInteger snkRingIDValue = dec.deserializeInteger();
    if (null != snkRingIDValue) {
      this.snkRingID = snkRingIDValue.intValue();
    }
    final BigInteger nodeIDValue = dec.deserializeInteger();
    if (null != nodeIDValue) {
      this.nodeID = nodeIDValue.intValue();
    }
    final BigInteger memberNodeIDFirstValue = dec.deserializeInteger();
    if (null != memberNodeIDFirstValue) {
      this.memberNodeIDFirst = memberNodeIDFirstValue.intValue();
    }
    final BigInteger memberNodeIDSecondValue = dec.deserializeInteger();
    if (null != memberNodeIDSecondValue) {
      this.memberNodeIDSecond = memberNodeIDSecondValue.intValue();
    }
    // Checked last, mirroring serialize; an absent tag leaves poExAttrList as it was.
    if (!dec.isNextOptional(Decoder.buildTag (2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag (2, 1));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Optional fields appear only when set, nested values print two spaces deeper, and the closing
   * brace is indented to indent with no newline after it.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (poResult != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("fdn = ");
    fdn.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("srcRingID = ");
    os.print(srcRingID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("snkRingID = ");
    os.print(snkRingID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nodeID = ");
    os.print(nodeID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("memberNodeIDFirst = ");
    os.print(memberNodeIDFirst);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("memberNodeIDSecond = ");
    os.print(memberNodeIDSecond);
    os.println(',');
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
