/*
 * Holds QAsnSPRingTopoInfo elements in a Vector and converts the list to and from the fstru
 * encoding as a sequence-of. serialize opens the sequence-of, lets each element encode itself, and
 * closes it with the number it got back. deserialize mirrors this, reading elements until the
 * Decoder reports that number finished. print writes an indented text form, and toString returns
 * it.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingTopoInfoList extends java.util.Vector implements FStruct {

  public QAsnSPRingTopoInfoList() {
  }

  /**
   * Adds the same element objects that arg holds, so both lists share them.
   */
  public QAsnSPRingTopoInfoList(QAsnSPRingTopoInfoList arg) {
    final java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnSPRingTopoInfo) ((QAsnSPRingTopoInfo) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnSPRingTopoInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence adds nothing; new elements
    // are appended after any already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSPRingTopoInfo tmp = new QAsnSPRingTopoInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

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
      ((QAsnSPRingTopoInfo)e.nextElement()).print(os, indent + 2);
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
