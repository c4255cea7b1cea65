/*
 * Keys a continuous ping by network element, task and case, each held as an int that defaults to
 * -1 and is encoded as an INTEGER inside a SEQUENCE. Decoding keeps the previous value for any
 * integer the decoder returns as null, and print lists the three fields in encoding order.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/***************************************************************
 * Module asn.1 Message QAsnContinuePingKeyPair.
 * 连续Ping测试的键: 网元、Ping任务ID和用例执行ID
 ***************************************************************/
public class QAsnContinuePingKeyPair implements FStruct {
  /** NEID */
  public int neID = -1;

  /** Ping任务ID */
  public int iSuiteResID = -1;

  /** 用例执行ID */
  public int iCaseResID = -1;

  public QAsnContinuePingKeyPair() {
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Widened to BigInteger for the encoder, so the -1 defaults go out as negative integers.
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(iSuiteResID));
    enc.serializeInteger(BigInteger.valueOf(iCaseResID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // A null from the decoder leaves the field unchanged, so an untouched key keeps -1 there.
    if (null != bi) {
      // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5 without any error.
      neID = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iSuiteResID = bi.intValue();
    }
    bi = dec.deserializeInteger();
    if (null != bi) {
      iCaseResID = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Fields print in encoding order, with a comma after the first two and a plain newline after the
   * last, and the brace at the caller's indent.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iSuiteResID = ");
    os.print(iSuiteResID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iCaseResID = ");
    os.print(iCaseResID);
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
    ps.close();
    return baos.toString();
  }
}
