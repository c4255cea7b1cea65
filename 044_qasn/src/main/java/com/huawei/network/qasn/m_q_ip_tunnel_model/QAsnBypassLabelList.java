/*
 * Holds an ordered, growable collection of QAsnBypassLabel elements and moves it through an
 * Encoder or Decoder as one sequence-of value, with each element encoding or decoding itself in
 * list order. print renders the same elements as an indented text block, and toString captures
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBypassLabelList extends java.util.Vector implements FStruct {
public QAsnBypassLabelList() {
  super();
}
/**
 * Adds the very element objects held by arg, so both lists share them; an element that is not a
 * QAsnBypassLabel makes the cast throw ClassCastException.
 */
public QAsnBypassLabelList(QAsnBypassLabelList arg) {
  super();
  java.util.Enumeration e = arg.elements();
  while (e.hasMoreElements()) {
    addElement((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassLabel)(com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassLabel)e.nextElement());
  }
}
public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  java.util.Enumeration e = elements();
  while (e.hasMoreElements()) {
    ((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassLabel)e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr = dec.deserializeSequenceOf();
  // Reads elements until the decoder reports the sequence numbered seq_of_nr done, appending each
  // after whatever the list already held, since nothing clears it first.
  while (!dec.finishedBy(seq_of_nr)) {
    QAsnBypassLabel tmp = new QAsnBypassLabel();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}
public void print(java.io.PrintStream os, int indent) {
  boolean nonePrinted = true;
  int ii;
  os.println("{ -- SEQUENCE OF --");
  java.util.Enumeration e = elements();
  while (e.hasMoreElements()) {
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    for (ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    ((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassLabel)e.nextElement()).print(os, indent+2);
    if (!e.hasMoreElements()) {
      os.println();
    }
  }
  for (ii = 0; ii < indent; ii++) {
    os.print(' ');
  }
  os.print('}');
}
public void print(java.io.PrintStream os) {
  this.print(os, 0);
}
public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  this.print(ps);
  ps.close();
  return baos.toString();
}
};
