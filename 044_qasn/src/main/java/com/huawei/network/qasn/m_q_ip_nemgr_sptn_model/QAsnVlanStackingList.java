/*
 * Holds QAsnVlanMapStacking elements in a Vector and encodes them as a SEQUENCE OF through the
 * fstru Encoder, decodes them back with the Decoder, and prints them as indented text. The element
 * type and the encode, decode and print steps are the same as in the mapping list beside it.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanStackingList extends java.util.Vector implements FStruct {
  // Default Constructor
  public QAsnVlanStackingList() {
  }

  // Constructor
  public QAsnVlanStackingList(QAsnVlanStackingList arg) {
    // Only references are copied, so both lists share their element objects.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnVlanMapStacking) ((QAsnVlanMapStacking) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    // Every element must be a QAsnVlanMapStacking; any other object put in through the raw Vector
    // API makes this cast throw ClassCastException.
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ( (QAsnVlanMapStacking) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnVlanMapStacking tmp = new QAsnVlanMapStacking();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      ( (QAsnVlanMapStacking) e.nextElement()).print(os, indent + 2);
      // After the last element a newline is printed, so the closing brace starts its own line; an
      // empty list prints only the header line and the brace.
      if (e.hasMoreElements() == false) {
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
