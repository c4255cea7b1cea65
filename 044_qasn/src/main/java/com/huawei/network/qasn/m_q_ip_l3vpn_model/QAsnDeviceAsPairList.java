/*
 * Keeps an ordered Vector of QAsnDeviceAsPair and encodes it as a sequence-of by letting each
 * element serialize itself inside the outer frame. Decoding creates a fresh pair for each element
 * until the decoder reports the frame finished. print lists the elements inside braces, separated
 * by commas, and delegates each one to the pair's own print.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeviceAsPairList extends java.util.Vector implements FStruct {

  public QAsnDeviceAsPairList() {
  }

  /**
   * Copies references only: the new list holds the same QAsnDeviceAsPair objects as arg, so a
   * change to an element shows in both lists.
   */
  public QAsnDeviceAsPairList(final QAsnDeviceAsPairList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnDeviceAsPair) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnDeviceAsPair)(e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty encoded list adds nothing; decoded
    // elements are appended after any already held.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnDeviceAsPair tmp = new QAsnDeviceAsPair();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma goes before every element except the first, and a newline only after the last;
      // with no elements, only the header line and the closing brace are printed.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnDeviceAsPair)(e.nextElement())).print(os, indent + 2);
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
