/*
 * Keeps an ordered list of QAsnVlanMapStacking values and moves it through the fstru codec as a
 * SEQUENCE OF, with an indented text dump. serialize opens the sequence, has each element write
 * itself in list order, then closes the sequence with the number the encoder returned. deserialize
 * reads elements back until the decoder reports that sequence finished. toString captures the
 * print output in memory.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanMappingList extends java.util.Vector implements FStruct {
  // Default Constructor
  public QAsnVlanMappingList() {
  }

  // Constructor
  public QAsnVlanMappingList(QAsnVlanMappingList arg) {
    // The copy holds the same element objects as the source list; no element is cloned.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnVlanMapStacking) ((QAsnVlanMapStacking) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      (  (QAsnVlanMapStacking) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after any already held, and an empty sequence adds nothing.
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
      // With two elements at indent 0 the output is the header line, two spaces and the first
      // element, a comma line, two spaces and the second element, a newline, then "}".
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      ( (QAsnVlanMapStacking) e.nextElement()).print(os, indent + 2);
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
