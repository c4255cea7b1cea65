/*
 * Keeps an ordered list of outbound route entries in a Vector and encodes, decodes and prints it
 * as a sequence-of, handing each element to its own serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnBgpAdjRibOutList extends Vector implements FStruct {
  public QAsnBgpAdjRibOutList() {
  }

  /**
   * Copies element references only, so both lists share the same entry objects; any element that
   * is not a QAsnBgpAdjRibOut throws ClassCastException.
   */
  public QAsnBgpAdjRibOutList(QAsnBgpAdjRibOutList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      this.addElement((QAsnBgpAdjRibOut) e.nextElement());
    }
  }

  public void serialize(Encoder enc)
      throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
      ((QAsnBgpAdjRibOut) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
      throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads entries until finishedBy reports the end of the sequence; decoded entries are appended
    // after any already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnBgpAdjRibOut tmp = new QAsnBgpAdjRibOut();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma and line break, with a line break after the last one; an
   * empty list prints only the header line and the closing brace.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnBgpAdjRibOut) e.nextElement()).print(os, indent + 2);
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
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
