/*
 * Request wrapping a list of continuous ping test settings as the only field of a sequence.
 * serialize and deserialize open and close that sequence around the list, and print and toString
 * give a text view.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSetTestInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/***************************************************************
 * Module asn.1 Message QAsnAddContinuePingReq.
 * 创建连续Ping测试请求
 ***************************************************************/
public class QAsnAddContinuePingReq implements FStruct {
  /** 连续Ping测试信息列表 */
  public QAsnSetTestInfoList lstTestInfo = new QAsnSetTestInfoList();

  public QAsnAddContinuePingReq() {
  }

  /**
   * lstTestInfo is initialized at declaration, so it is serialized without a null check unless a
   * caller replaces it with null.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    lstTestInfo.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into the existing list object rather than swapping in a new one.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    lstTestInfo.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * With a single field there is no comma. The list line ends in a newline, and the brace closes
   * at indent spaces.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("lstTestInfo = ");
    lstTestInfo.print(os, indent + 2);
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
