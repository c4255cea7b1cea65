/*
 * Holds a record of two required integers, an optional byte array and an optional integer, and
 * moves it through an fstru Encoder or Decoder as one sequence. Both directions handle the fields
 * in the same order, and each optional field carries its own tag so absent ones can be skipped.
 * print renders the fields as indented text, with the bytes formatted by FStruFormat, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRoutePolicyRulesInfo
implements FStruct
{
  public java.math.BigInteger iObjAction;
  public java.math.BigInteger iObjName;
  /**
   * Optional, like poOperMask: null omits it from encoding and printing; when present it is
   * written as an octet string.
   */
  public byte[] poAttrList = null;
  public java.math.BigInteger poOperMask = null;

  public QAsnRoutePolicyRulesInfo()
  {
  }

  /**
   * The copy gets its own byte array, so changing one object's bytes leaves the other unchanged;
   * the BigInteger fields are shared because they are immutable.
   */
  public QAsnRoutePolicyRulesInfo(final QAsnRoutePolicyRulesInfo arg) {
    this.iObjAction = arg.iObjAction;
    this.iObjName = arg.iObjName;
  if (arg.poAttrList != null) {
  this.poAttrList = new byte[arg.poAttrList.length];
  System.arraycopy(arg.poAttrList, 0,
    this.poAttrList, 0, arg.poAttrList.length);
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
  enc.serializeInteger(iObjAction);
  enc.serializeInteger(iObjName);
  if (poAttrList != null) {
    // The tag must be set immediately before the octet string it applies to; tags from (2, 0) and
    // (2, 1) let the decoder tell which optional field follows.
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeOctetString(poAttrList);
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
  this.iObjAction = dec.deserializeInteger();
  this.iObjName = dec.deserializeInteger();
  // If the tag does not match, the field is skipped and keeps its prior value, null on a fresh
  // object, so decoding into a reused object can leave stale bytes.
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    this.poAttrList = dec.deserializeOctetString();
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
    os.print("iObjAction = ");
    os.print(this.iObjAction.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iObjName = ");
    os.print(this.iObjName.toString());
    os.println(',');
  if (poAttrList != null) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("poAttrList = ");
    os.print(FStruFormat.convertToString(poAttrList));
    os.println(',');
  }
  if (poOperMask != null) {
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("poOperMask = ");
    os.print(poOperMask.toString());
    // The last field ends without a comma, so the closing brace line follows it directly.
    os.println();
  }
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
