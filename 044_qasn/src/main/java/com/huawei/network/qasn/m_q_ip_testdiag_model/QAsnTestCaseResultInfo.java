/*
 * Wraps a single result-base record in a sequence for the encoder and decoder, and renders it as
 * indented text. serialize and deserialize both bracket the one field between a sequence marker
 * and finishedBy with that marker's number.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/***************************************************************
 * Module asn.1 Message QAsnTestCaseResultInfo.
 * 测试用例结果
 ***************************************************************/
public class QAsnTestCaseResultInfo implements FStruct {
  /** 测试用例结果基本信息 */
  public QAsnTestCaseResultBase oTestCaseResultBase = new QAsnTestCaseResultBase();

  public QAsnTestCaseResultInfo() {
  }

  public void serialize(Encoder enc) throws FStruException {
    // The returned number must reach finishedBy once the nested field has been written, so that
    // the markers nest correctly.
    int seq_nr = enc.serializeSequence();
    oTestCaseResultBase.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oTestCaseResultBase.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    // At indent 0 the output is the header, then two spaces, "oTestCaseResultBase = " and the
    // field's text, then a newline, then "}" with no trailing newline.
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("oTestCaseResultBase = ");
    oTestCaseResultBase.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // The stream is closed before reading, and the bytes become text in the platform's default
    // charset.
    ps.close();
    return baos.toString();
  }
}
