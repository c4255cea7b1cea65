/*
 * Keeps an ordered, growable set of QAsnColorDscpMatch entries and encodes or decodes them as one
 * sequence-of value, with each entry handling its own fields in list order. print lays them out as
 * an indented text block, which toString captures.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnColorDscpMatchList extends java.util.Vector implements FStruct {
public QAsnColorDscpMatchList() {
  super();
}
/**
 * Shares arg's element objects rather than copying them, so a change made to an entry through one
 * list is seen in the other.
 */
public QAsnColorDscpMatchList(QAsnColorDscpMatchList arg) {
  super();
  java.util.Enumeration e = arg.elements();
  while (e.hasMoreElements()) {
    addElement((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnColorDscpMatch)(com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnColorDscpMatch)e.nextElement());
  }
}
public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  java.util.Enumeration e = elements();
  while (e.hasMoreElements()) {
    ((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnColorDscpMatch)e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr = dec.deserializeSequenceOf();
  while (!dec.finishedBy(seq_of_nr)) {
    QAsnColorDscpMatch tmp = new QAsnColorDscpMatch();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}
public void print(java.io.PrintStream os, int indent) {
  boolean nonePrinted = true;
  int ii;
  // For two entries at indent 0, this prints the header, then two spaces, the first entry, a comma
  // and newline, then two spaces, the second entry, a newline and a closing brace; an empty list
  // prints the header followed directly by the brace.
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
    ((com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnColorDscpMatch)e.nextElement()).print(os, indent+2);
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
