/*
 * Describes one test case result: a key, five integer status and count fields, three byte strings,
 * a test number and two optional members. serialize and deserialize process the members in the
 * same fixed order inside one SEQUENCE, and the optional members are tagged so their presence can
 * be detected. print writes every member as an indented line, and toString captures that output as
 * a String. The copy constructor deep-copies every member, so the copy shares no mutable state
 * with its source.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetY1564TestCaseRlt implements FStruct {
  public QAsnGetY1564TestCaseRlt() {}

  /**
   * The key is rebuilt through its copy constructor, and the optional members are deep-copied only
   * when they are present.
   */
  public QAsnGetY1564TestCaseRlt(QAsnGetY1564TestCaseRlt arg) {
    this.oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
    this.iTestStatus = arg.iTestStatus;
    this.iConfStatus = arg.iConfStatus;
    this.iPerfStatus = arg.iPerfStatus;
    this.iTestFlowCount = arg.iTestFlowCount;
    this.iTestTypeMask = arg.iTestTypeMask;

    // All three byte arrays are copied without null checks, so arg must have strTestMode,
    // strBeginTime and strEndTime set.
    this.strTestMode = new byte[arg.strTestMode.length];
    System.arraycopy(arg.strTestMode, 0, this.strTestMode, 0, arg.strTestMode.length);

    this.strBeginTime = new byte[arg.strBeginTime.length];
    System.arraycopy(arg.strBeginTime, 0, this.strBeginTime, 0, arg.strBeginTime.length);

    this.strEndTime = new byte[arg.strEndTime.length];
    System.arraycopy(arg.strEndTime, 0, this.strEndTime, 0, arg.strEndTime.length);

    this.iTestNo = arg.iTestNo;

    if (null != arg.poResult) {
      this.poResult = new QAsnSingleReturn(arg.poResult);
    }
    if (null != arg.poExAttrList) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  /**
   * The write order is the key, the five integers, the three byte strings, iTestNo, and then the
   * optional members. Changing this order without changing deserialize would misalign every value
   * read after the change.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.oTestCaseKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iTestStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iConfStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iPerfStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iTestFlowCount));
    enc.serializeInteger(BigInteger.valueOf(this.iTestTypeMask));
    enc.serializeOctetString(this.strTestMode);
    enc.serializeOctetString(this.strBeginTime);
    enc.serializeOctetString(this.strEndTime);
    enc.serializeInteger(BigInteger.valueOf(this.iTestNo));
    // poResult is tagged (2, 0) and poExAttrList is tagged (2, 1). Each is written only when it is
    // non-null.
    if (null != this.poResult) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poResult.serialize(enc);
    }
    if (null != this.poExAttrList) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into this instance in place, with the key decoded into the existing oTestCaseKey
   * object.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.oTestCaseKey.deserialize(dec);
    // Each integer is assigned only when the decoder returns a non-null value. Otherwise the field
    // keeps its current value, which is -1 on a fresh object.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iTestStatus = bi.intValue();
    }
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      this.iConfStatus = bi1.intValue();
    }
    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) {
      this.iPerfStatus = bi2.intValue();
    }
    BigInteger bi3 = dec.deserializeInteger();
    if (null != bi3) {
      this.iTestFlowCount = bi3.intValue();
    }
    BigInteger bi4 = dec.deserializeInteger();
    if (null != bi4) {
      this.iTestTypeMask = bi4.intValue();
    }
    this.strTestMode = dec.deserializeOctetString();
    this.strBeginTime = dec.deserializeOctetString();
    this.strEndTime = dec.deserializeOctetString();
    BigInteger bi5 = dec.deserializeInteger();
    if (null != bi5) {
      this.iTestNo = bi5.intValue();
    }
    // A new QAsnSingleReturn is created only when isNextOptional reports false for tag (2, 0).
    // When the member is absent, poResult keeps whatever it held before.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poResult.deserialize(dec);
    }
    // The same check for tag (2, 1) controls whether a new QAsnNVSList is created and decoded into
    // poExAttrList.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Every required member gets its own line, indented by indent + 2 and ending with a comma.
   * Nested values are printed at indent + 2 so their braces line up with the field names.
   */
  public void print(PrintStream os, int indent) {

    os.println("{ -- SEQUENCE --");
    int ii = 0;
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("oTestCaseKey = ");
    this.oTestCaseKey.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iTestStatus = ");
    os.print(this.iTestStatus);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iConfStatus = ");
    os.print(this.iConfStatus);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iPerfStatus = ");
    os.print(this.iPerfStatus);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iTestFlowCount = ");
    os.print(this.iTestFlowCount);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iTestTypeMask = ");
    os.print(this.iTestTypeMask);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strTestMode = ");
    os.print(FStruFormat.convertToString(this.strTestMode));
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strBeginTime = ");
    os.print(FStruFormat.convertToString(this.strBeginTime));
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strEndTime = ");
    os.print(FStruFormat.convertToString(this.strEndTime));
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iTestNo = ");
    os.print(this.iTestNo);
    os.println(',');
    // The optional members are printed only when they are non-null. poExAttrList ends with a bare
    // newline instead of a comma.
    if (null != poResult) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poResult = ");
      this.poResult.print(os, indent + 2);
      os.println(',');
    }
    if (null != poExAttrList) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println();
    }
    // The closing brace goes at the caller's indent with no newline after it, so the caller
    // decides what follows it.
    for (ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  @Override
  public String toString() {
    // Sends the print output into an in-memory buffer and decodes it with the platform default
    // charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    String str = baos.toString();
    return str;
  }

  /**
   * The key starts as an empty instance so deserialize can decode into it. The integer fields use
   * -1 as their unset default.
   */
  public QAsnUniResID oTestCaseKey = new QAsnUniResID();
  public int iTestStatus = -1;
  public int iConfStatus = -1;
  public int iPerfStatus = -1;
  public int iTestFlowCount = -1;
  public int iTestTypeMask = -1;
  /**
   * These byte arrays have no initializer, so they stay null until they are assigned or decoded.
   */
  public byte[] strTestMode;
  public byte[] strBeginTime;
  public byte[] strEndTime;
  public int iTestNo = -1;
  public QAsnSingleReturn poResult = null;
  public QAsnNVSList poExAttrList = null;
}
