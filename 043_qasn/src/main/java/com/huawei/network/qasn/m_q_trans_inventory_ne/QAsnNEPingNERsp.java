/*
 * Encodes, decodes and prints a ping result: a single-return error code followed by five integers.
 * The fields appear in the same order in serialize, deserialize and print. The integers are held
 * as BigInteger and stay zero until they are decoded or set.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.math.BigInteger;

/**
 * Response of the NE ping: the result of the operation, whether the destination answered, the
 * percentage of replies received and the reply times (average, maximum, minimum, ms).
 */
public class QAsnNEPingNERsp implements net.quarania.fstru.FStruct {
  public QAsnSingleReturn errCode = new QAsnSingleReturn();
  public BigInteger isReachable = BigInteger.ZERO;
  public BigInteger receivedPercent = BigInteger.ZERO;
  public BigInteger replyTimeAv = BigInteger.ZERO;
  public BigInteger replyTimeMax = BigInteger.ZERO;
  public BigInteger replyTimeMin = BigInteger.ZERO;

  public QAsnNEPingNERsp() {
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    // The error code is written first, and deserialize reads it first; moving it would shift every
    // integer read after it.
    errCode.serialize(enc);
    enc.serializeInteger(isReachable);
    enc.serializeInteger(receivedPercent);
    enc.serializeInteger(replyTimeAv);
    enc.serializeInteger(replyTimeMax);
    enc.serializeInteger(replyTimeMin);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    errCode.deserialize(dec);
    isReachable = dec.deserializeInteger();
    receivedPercent = dec.deserializeInteger();
    replyTimeAv = dec.deserializeInteger();
    replyTimeMax = dec.deserializeInteger();
    replyTimeMin = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("errCode = ");
    errCode.print(os, indent + 2);
    os.println(',');
    // names and values are parallel arrays, and keeping them in the same order pairs each label
    // with its field.
    String[] names = {"isReachable", "receivedPercent", "replyTimeAv", "replyTimeMax", "replyTimeMin"};
    BigInteger[] values = {isReachable, receivedPercent, replyTimeAv, replyTimeMax, replyTimeMin};
    for (int jj = 0; jj < names.length; jj++) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print(names[jj] + " = " + values[jj]);
      // Every line but the last ends in a comma. For a fresh instance at indent 0 the output is "
      // isReachable = 0," through "  replyTimeMax = 0,", then "  replyTimeMin = 0" without a
      // comma, then "}".
      os.println(jj < names.length - 1 ? "," : "");
    }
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
