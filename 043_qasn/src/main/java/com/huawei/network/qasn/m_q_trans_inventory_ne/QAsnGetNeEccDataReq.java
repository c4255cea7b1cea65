/*
 * Encodes, decodes and prints a SEQUENCE of an integer user ID followed by an NE ID list. The user
 * ID is wrapped in a BigInteger because the encoder writes integers of any size.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

/**
 * Request of the NE ECC link data query: the user and the NEs whose ECC links are read.
 */
public class QAsnGetNeEccDataReq implements net.quarania.fstru.FStruct {
  /**
   * Stays -1 unless set by a caller or decoded, since deserialize assigns only a non-null integer.
   */
  public int userID = -1;
  public QAsnNEIDList neIDList = new QAsnNEIDList();

  public QAsnGetNeEccDataReq() {
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(userID));
    neIDList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits of a larger decoded value, so 2^32+5 would become 5.
    if (null != bi) userID = bi.intValue();
    neIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    // The user ID is printed inline on its own line, while the list prints itself at indent+2.
    os.println("userID = " + userID + ',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("neIDList = ");
    neIDList.print(os, indent + 2);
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
