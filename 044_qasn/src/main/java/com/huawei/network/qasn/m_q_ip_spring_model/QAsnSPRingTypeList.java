/*
 * Keeps QAsnSPRingType entries in a Vector and encodes them as an fstru sequence-of, with each
 * entry encoding itself between the opening call and the matching finishedBy. Decoding creates one
 * fresh QAsnSPRingType per element until the Decoder reports the sequence finished. print lays the
 * entries out in indented blocks.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingTypeList extends java.util.Vector implements FStruct {

  public QAsnSPRingTypeList() {
  }

  /**
   * Copies references only, so entries are shared between arg and the new list.
   */
  public QAsnSPRingTypeList(QAsnSPRingTypeList arg) {
    final java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnSPRingType)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnSPRingType)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Polled before each element, so an empty sequence adds nothing and earlier contents stay.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSPRingType tmp = new QAsnSPRingType();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * With indent 0 and two entries: the header line, each entry at two spaces separated by a comma
   * and newline, a newline after the last, then a closing brace with no trailing newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnSPRingType)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
