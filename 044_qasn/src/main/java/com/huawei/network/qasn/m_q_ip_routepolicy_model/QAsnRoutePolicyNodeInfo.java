/*
 * Holds a record of two required integers, an optional QAsnRoutePolicyRulesInfoList and an
 * optional integer, and moves it through an fstru Encoder or Decoder as one sequence. serialize
 * and deserialize visit the fields in the same order, and each optional field gets its own tag so
 * the reader can tell which ones are present. print renders the same fields as indented text, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyNodeInfo
implements FStruct
{
  public java.math.BigInteger iNodeID;
  public java.math.BigInteger iNodeType;
  /**
   * Optional: null leaves the field out of both the encoded sequence and the printed text.
   */
  public QAsnRoutePolicyRulesInfoList lstRulesInfo = null;
  public java.math.BigInteger poOperMask = null;

  public QAsnRoutePolicyNodeInfo()
  {
  }

  /**
   * The copy gets a new rules list, but that list holds the same rule objects as arg; the
   * BigInteger values are shared, which is harmless because they are immutable.
   */
  public QAsnRoutePolicyNodeInfo(final QAsnRoutePolicyNodeInfo arg) {
    this.iNodeID = arg.iNodeID;
    this.iNodeType = arg.iNodeType;
  if (arg.lstRulesInfo != null) {
  this.lstRulesInfo = new QAsnRoutePolicyRulesInfoList(arg.lstRulesInfo);
  }
  if (arg.poOperMask != null) {
      this.poOperMask = arg.poOperMask;
  }
  }

  /**
   * Serialize the current value and this's descendants.
   */
  public void serialize(final Encoder enc) throws FStruException
  {
  int seq_nr;
  seq_nr = enc.serializeSequence();
  enc.serializeInteger(iNodeID);
  enc.serializeInteger(iNodeType);
  if (lstRulesInfo != null) {
    // The tag applies only to the next element written, so it must be set right before the list
    // serializes itself; the tag built from (2, 1) keeps poOperMask apart from it.
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    lstRulesInfo.serialize(enc);
  }
  if (poOperMask != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeInteger(poOperMask);
  }
    enc.finishedBy(seq_nr);
  }

  /**
   * Assign a value deserialized from dec to this.
   */
  public void deserialize(final Decoder dec) throws FStruException
  {
  int seq_nr;
  seq_nr = dec.deserializeSequence();
  this.iNodeID = dec.deserializeInteger();
  this.iNodeType = dec.deserializeInteger();
  // The field is read only when isNextOptional reports false for its tag; otherwise it keeps its
  // current value, which is null on a fresh object.
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    this.lstRulesInfo = new 
    QAsnRoutePolicyRulesInfoList();
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    this.lstRulesInfo.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    this.poOperMask = dec.deserializeInteger();
  }
  dec.finishedBy(seq_nr);
  }

  /** print this to os. */
  public void print(final java.io.PrintStream os, final int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iNodeID = ");
    os.print(this.iNodeID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iNodeType = ");
    os.print(this.iNodeType.toString());
    os.println(',');
  if (lstRulesInfo != null) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("lstRulesInfo = ");
    lstRulesInfo.print(os, indent + 2);
    os.println(',');
  }
  if (poOperMask != null) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("poOperMask = ");
    os.print(poOperMask.toString());
    os.println();
  }
    // The brace is indented to the caller's level, two less than the fields, and has no newline,
    // so an enclosing list can add its comma or line end.
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /** print this to os. */
  public void print(final java.io.PrintStream os) {
    this.print(os, 0);
  }

  /** output this's string representation. */
  public String toString() {
  java.io.ByteArrayOutputStream baos =
    new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps =
    new java.io.PrintStream(baos);
  this.print(ps);
  ps.close();
  return baos.toString();
  }
}
