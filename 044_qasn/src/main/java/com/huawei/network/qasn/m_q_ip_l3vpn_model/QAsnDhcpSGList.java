/*
 * Keeps an ordered Vector of QAsnDhcpSG and encodes it as a sequence-of, with each element
 * serializing itself between the opening and finishing calls. Decoding creates one new QAsnDhcpSG
 * per element until the decoder reports the frame complete. print shows the elements in braces,
 * separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDhcpSGList extends java.util.Vector implements FStruct {

  public QAsnDhcpSGList() {
  }

  /**
   * Only references are copied, so both lists point at the same QAsnDhcpSG objects.
   */
  public QAsnDhcpSGList(final QAsnDhcpSGList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnDhcpSG) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnDhcpSG)(e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before each read, so an empty encoded list adds no elements; new elements
    // go after any the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnDhcpSG tmp = new QAsnDhcpSG();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Separators go between elements, not after the last one; the final element is followed by a
      // newline instead, before the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnDhcpSG)(e.nextElement())).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
