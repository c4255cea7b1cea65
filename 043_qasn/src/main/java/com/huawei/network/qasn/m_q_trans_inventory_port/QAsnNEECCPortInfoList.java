/*
 * Keeps a Vector of QAsnNEECCPortInfo records and encodes them as one fstru SEQUENCE OF group.
 * Elements are written in list order, and the group is closed with the number serializeSequenceOf
 * returned. deserialize appends records until the decoder reports that group finished, so existing
 * entries stay ahead of decoded ones.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.util.Enumeration;
import java.util.Vector;

/**
 * SEQUENCE OF QAsnNEECCPortInfo.
 */
public class QAsnNEECCPortInfoList extends Vector implements net.quarania.fstru.FStruct {

  public QAsnNEECCPortInfoList() {
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((QAsnNEECCPortInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnNEECCPortInfo tmp = new QAsnNEECCPortInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnNEECCPortInfo) e.nextElement()).print(os, indent + 2);
      // Prints a comma after every element but the last and a bare newline after the last, so the
      // brace starts a fresh line. An empty list prints the header followed directly by the
      // indented brace.
      os.println(e.hasMoreElements() ? "," : "");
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
