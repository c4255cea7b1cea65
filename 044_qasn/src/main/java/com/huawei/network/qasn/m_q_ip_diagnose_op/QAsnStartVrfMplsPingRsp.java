/*
 * Carries a start reply of a test case identifier and a nested return value, encoded together as
 * one SEQUENCE. Encoding and decoding use the same field order. print writes indented text of both
 * fields, and toString collects that text.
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
 * Module asn.1 Message QAsnStartVrfMplsPingRsp.
 * 启动VRF MPLS PING监测请求应答
 ***************************************************************/
public class QAsnStartVrfMplsPingRsp implements FStruct {
  /** 默认值: -1 */
  public int testCaseID = -1;

  /** 操作返回值*/
  public QAsnSingleReturn result = new QAsnSingleReturn();

  public QAsnStartVrfMplsPingRsp() {
  }

  /**
   * The copy gets its own return value object, built from the source's, instead of the same
   * reference.
   */
  public QAsnStartVrfMplsPingRsp(QAsnStartVrfMplsPingRsp source) {
    testCaseID = source.testCaseID; 
    result = new QAsnSingleReturn(source.result); 
  }


  /**
   * The SEQUENCE number returned here must be the one passed to finishedBy, which closes the
   * structure after both fields.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    
    // A null integer keeps the prior testCaseID, -1 when new. Values beyond int range keep only
    // their low 32 bits.
    bi = dec.deserializeInteger();
    if (null != bi) {
      testCaseID = bi.intValue();
    }
    result.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 2, for example, field lines start at four spaces, the nested value prints at depth
   * 4, and the closing brace sits at two spaces with no newline.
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
   * The PrintStream is closed first so that its buffered text is flushed into the byte array.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
}
