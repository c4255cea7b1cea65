/*
 * Reports the outcome of sending one smart ping test case: the case ID as an arbitrary-size
 * integer and a return structure. Both are encoded as one sequence in that order, and print and
 * toString give a readable form.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/***************************************************************
 * Module asn.1 Message QAsnSmartPingResult.
 * SmartPing单个用例的下发结果
 ***************************************************************/
public class QAsnSmartPingResult implements FStruct {
  /** 测试用例ID */
  public BigInteger testCaseID;

  /** 操作返回值 */
  public QAsnSingleReturn result = new QAsnSingleReturn();

  public QAsnSmartPingResult() {
  }

  /**
   * testCaseID is written as an integer before result. deserialize relies on this order.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(testCaseID);
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * testCaseID is replaced with whatever deserializeInteger returns, while result is decoded into
   * its existing object.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    testCaseID = dec.deserializeInteger();
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints testCaseID through PrintStream.print(Object), so an unset ID shows as the text null.
   * result follows on the next line after a comma, at indent+2 spaces.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("testCaseID = ");
    os.print(testCaseID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("result = ");
    result.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders at indent 0 into a byte buffer, closing the stream to flush it before building the
   * string.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
