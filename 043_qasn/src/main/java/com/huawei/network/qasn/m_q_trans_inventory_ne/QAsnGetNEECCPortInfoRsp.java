/*
 * Encodes, decodes and prints a SEQUENCE of a result followed by an ECC port info list. Both codec
 * methods open the sequence, visit the two fields in the same order, and close it with finishedBy
 * on the number the opening returned. toString renders the print output into a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNEECCPortInfoList;

/**
 * Response of the NE ECC port information query: the overall result and the ECC ports.
 */
public class QAsnGetNEECCPortInfoRsp implements net.quarania.fstru.FStruct {
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  public QAsnNEECCPortInfoList eccPortInfoList = new QAsnNEECCPortInfoList();

  public QAsnGetNEECCPortInfoRsp() {
  }

  /**
   * Reordering these calls without making the same change in deserialize would make a decoder read
   * the fields out of step.
   */
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    eccPortInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    eccPortInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Nested values are printed at indent+2, so their closing braces line up under this struct's
   * field names.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("eccPortInfoList = ");
    eccPortInfoList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
