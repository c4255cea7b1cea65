/*
 * Holds a list of attribute entries, a return code and an optional list of failed results, encoded
 * as one SEQUENCE in that order. failedList is optional: null means absent, and both directions
 * mark its presence with the implicit tag built from (2, 0). print and toString give the indented
 * text form.
 */
package com.huawei.network.qasn.m_q_nmlpfm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAZInfoRsp implements FStruct
{
  public QAsnStdAttribList azInfoList = new QAsnStdAttribList();
  public BigInteger retCode;
  /**
   * Stays null unless deserialize finds the tagged element or a caller sets it; serialize leaves
   * it out entirely while null.
   */
  public QAsnCommonResultList failedList = null;

  public QAsnGetAZInfoRsp()
  {
  }

  public QAsnGetAZInfoRsp(QAsnGetAZInfoRsp arg) {
    this.azInfoList = new QAsnStdAttribList(arg.azInfoList);
    this.retCode = arg.retCode;
    // A null failedList stays null in the copy; azInfoList gets a new list holding the same
    // entries as arg's.
    if (arg.failedList != null)
      this.failedList = new QAsnCommonResultList(arg.failedList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.azInfoList.serialize(enc);
    enc.serializeInteger(this.retCode);
    if (this.failedList != null) {
      // The implicit tag is set immediately before the nested serialize call so it applies to
      // failedList's SEQUENCE OF.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.failedList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // QAsnStdAttribList.deserialize appends, so decoding into an object whose azInfoList already
    // has entries keeps them ahead of the decoded ones.
    this.azInfoList.deserialize(dec);
    this.retCode = dec.deserializeInteger();
    // When isNextOptional reports false for tag (2, 0), the failed list is taken as present and
    // decoded under that same implicit tag.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.failedList = new QAsnCommonResultList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.failedList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("azInfoList = ");
    this.azInfoList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("retCode = ");
    os.print(this.retCode.toString());
    os.println(',');
    if (this.failedList != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("failedList = ");
      this.failedList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
