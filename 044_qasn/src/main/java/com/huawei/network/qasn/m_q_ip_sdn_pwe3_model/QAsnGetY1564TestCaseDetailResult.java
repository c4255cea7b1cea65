/*
 * Pairs a test case key with its summary result and a list of per-flow results, and optionally
 * adds a return value and an integer, all encoded as one SEQUENCE through the FStruct Encoder and
 * Decoder. The three required members are written and read by their own serialize and deserialize
 * in a fixed order. The two optional members are tagged so their presence can be detected on
 * decode. print and toString render the same structure as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetY1564TestCaseDetailResult implements FStruct {
  public QAsnGetY1564TestCaseDetailResult() {}

  /**
   * The key, summary and flow list are rebuilt through their copy constructors, and poResult is
   * deep-copied when present. poExAttrList is an immutable Integer, so assigning the reference is
   * enough.
   */
  public QAsnGetY1564TestCaseDetailResult(QAsnGetY1564TestCaseDetailResult arg) {
    this.oTestCaseKey = new QAsnUniResID(arg.oTestCaseKey);
    this.oTestCaseRlt = new QAsnGetY1564TestCaseRlt(arg.oTestCaseRlt);
    this.lstTestFlowDetailRlt =
        new QAsnGetY1564TestFlowResultList(arg.lstTestFlowDetailRlt);
    if (null != arg.poResult) {
      this.poResult = new QAsnSingleReturn(arg.poResult);
    }
    if (null != arg.poExAttrList) {
      this.poExAttrList = arg.poExAttrList;
    }
  }

  /**
   * The optional members follow the required ones, with poResult tagged (2, 0) and poExAttrList
   * tagged (2, 1). deserialize checks for the same tags in the same order.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.oTestCaseKey.serialize(enc);
    this.oTestCaseRlt.serialize(enc);
    this.lstTestFlowDetailRlt.serialize(enc);
    if (null != this.poResult) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poResult.serialize(enc);
    }
    if (null != this.poExAttrList) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poExAttrList));
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into the existing member objects. An optional member is created only when
   * isNextOptional reports false for its tag, so an absent member keeps its current value.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.oTestCaseKey.deserialize(dec);
    this.oTestCaseRlt.deserialize(dec);
    this.lstTestFlowDetailRlt.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poResult.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Starts from 0, so a present but null-decoded integer still leaves poExAttrList non-null
      // with the value 0.
      this.poExAttrList = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.poExAttrList = bi.intValue();
      }
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Members that are null are left out of the output entirely. Nested values are printed at indent
   * + 2 so their closing braces line up under the field names.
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
    os.print("oTestCaseRlt = ");
    this.oTestCaseRlt.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("lstTestFlowDetailRlt = ");
    this.lstTestFlowDetailRlt.print(os, indent + 2);
    os.println(',');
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
      os.print(this.poExAttrList.toString());
      os.println();
    }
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    String str = baos.toString();
    return str;
  }

  /**
   * The three required members start as empty instances so deserialize can decode into them
   * directly. The optional members start as null, which means absent.
   */
  public QAsnUniResID oTestCaseKey = new QAsnUniResID();
  public QAsnGetY1564TestCaseRlt oTestCaseRlt = new QAsnGetY1564TestCaseRlt();
  public QAsnGetY1564TestFlowResultList lstTestFlowDetailRlt =
      new QAsnGetY1564TestFlowResultList();
  public QAsnSingleReturn poResult = null;
  public Integer poExAttrList = null;
}
