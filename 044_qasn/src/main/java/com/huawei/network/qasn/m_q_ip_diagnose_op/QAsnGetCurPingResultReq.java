/*
 * Request naming the continuous ping tests whose current results are wanted, as a list of key
 * pairs. The list is the only field of one sequence, and print and toString render it as text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnContinuePingKeyPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/***************************************************************
 * Module asn.1 Message QAsnGetCurPingResultReq.
 * 查询连续Ping测试当前结果请求
 ***************************************************************/
public class QAsnGetCurPingResultReq implements FStruct {
  /** 要查询的连续Ping测试 */
  public QAsnContinuePingKeyPairList continuePingList = new QAsnContinuePingKeyPairList();

  public QAsnGetCurPingResultReq() {
  }

  /**
   * The key pair list is written between the sequence start and its finishedBy close.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    continuePingList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into the list already held, so the field reference does not change.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    continuePingList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * A single field means no comma. The list line ends with a newline, and the brace closes at
   * indent spaces.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("continuePingList = ");
    continuePingList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Prints at indent 0 into a byte buffer, closing the stream to flush it before making the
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
