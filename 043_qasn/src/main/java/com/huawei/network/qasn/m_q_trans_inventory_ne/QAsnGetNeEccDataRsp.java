/*
 * Encodes, decodes and prints a SEQUENCE of an error-info result and an ECC info list. Both codec
 * methods must keep the same field order, and each brackets its fields between opening a sequence
 * and calling finishedBy with the number that opening returned.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

/**
 * Response of the NE ECC link data query: the overall result and the ECC links per NE.
 */
public class QAsnGetNeEccDataRsp implements net.quarania.fstru.FStruct {
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  public QAsnEccInfoList neEccDataList = new QAsnEccInfoList();

  public QAsnGetNeEccDataRsp() {
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    neEccDataList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    neEccDataList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints "{ -- SEQUENCE --", then each field on its own line indented indent+2, with a comma
   * after result only, then a closing brace at indent with no newline after it.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("neEccDataList = ");
    neEccDataList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Captures print's output in memory; close flushes the stream before the bytes become text.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
