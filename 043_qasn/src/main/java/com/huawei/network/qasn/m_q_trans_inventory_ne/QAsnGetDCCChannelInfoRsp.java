/*
 * Encodes, decodes and prints a two-field SEQUENCE: a result followed by a DCC channel info list.
 * serialize and deserialize visit the fields in the same order, and each method brackets them
 * between opening a sequence and calling finishedBy with the number that opening returned. print
 * writes a nested text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

/**
 * Response of the NE DCC channel information query: the overall result and the channels per NE.
 */
public class QAsnGetDCCChannelInfoRsp implements net.quarania.fstru.FStruct {
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
  public QAsnDCCChannelInfoList dccChannelInfoList = new QAsnDCCChannelInfoList();

  public QAsnGetDCCChannelInfoRsp() {
  }

  /**
   * This field order must match deserialize, or a decoder would read the list where it expects the
   * result.
   */
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    result.serialize(enc);
    dccChannelInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    result.deserialize(dec);
    dccChannelInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Field lines are indented indent+2 spaces and the closing brace indent spaces. Nested members
   * are printed at indent+2, so their own braces sit one level deeper.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("dccChannelInfoList = ");
    dccChannelInfoList.print(os, indent + 2);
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
