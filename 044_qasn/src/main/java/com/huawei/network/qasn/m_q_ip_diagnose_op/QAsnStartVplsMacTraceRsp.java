/*
 * Carries the reply to a start request: a test case identifier and a nested return value, encoded
 * as one SEQUENCE. serialize and deserialize handle the two fields in the same order, and the
 * encoded form depends on that order. print renders the same fields as indented text, and toString
 * captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/***************************************************************
 * Module asn.1 Message QAsnStartVplsMacTraceRsp.
 * 启动VPLS MAC 环回监测请求应答
 ***************************************************************/
public class QAsnStartVplsMacTraceRsp implements FStruct {
  /** 默认值: -1 */
  public int testCaseID = -1;

  /** 操作返回值*/
  public QAsnSingleReturn result = new QAsnSingleReturn();

  public QAsnStartVplsMacTraceRsp() {
  }

  /**
   * The result field gets a new QAsnSingleReturn built from the source's, so the copy does not
   * hold the source's reference.
   */
  public QAsnStartVplsMacTraceRsp(QAsnStartVplsMacTraceRsp source) {
    testCaseID = source.testCaseID; 
    result = new QAsnSingleReturn(source.result); 
  }


  public void serialize(Encoder enc) throws FStruException {
    // seq_nr identifies the SEQUENCE opened here. finishedBy with the same number closes it, so
    // every field written in between is encoded inside it.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    
    // If the decoder returns null, testCaseID keeps its prior value, which is -1 on a fresh
    // object. BigInteger.intValue keeps only the low 32 bits of a larger value.
    bi = dec.deserializeInteger();
    if (null != bi) {
      testCaseID = bi.intValue();
    }
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Field lines are indented by indent + 2, and nested structures print at that same depth. The
   * closing brace goes at indent with no newline after it. For example, indent 0 puts fields at
   * two spaces and the closing brace at column zero.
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
   * The PrintStream is closed before the buffer is read so that all printed text has been flushed
   * into it.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
}
