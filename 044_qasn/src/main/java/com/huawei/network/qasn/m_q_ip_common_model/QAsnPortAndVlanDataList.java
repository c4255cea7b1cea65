/*
 * Keeps QAsnPortAndVlanData elements in a raw Vector and encodes them as a SEQUENCE OF, writing
 * one element after another. Decoding reads and appends elements until the sequence reports it is
 * finished. print lists each element at one deeper indent.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortAndVlanDataList extends Vector implements FStruct {

  public QAsnPortAndVlanDataList() {
  }

  /**
   * Adds arg's element objects themselves, not copies, so both lists share them and a change made
   * through one shows in the other.
   */
  public QAsnPortAndVlanDataList(QAsnPortAndVlanDataList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement((QAsnPortAndVlanData) ((QAsnPortAndVlanData) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((QAsnPortAndVlanData) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element is read, so an empty encoded sequence adds
    // nothing. Decoded elements are appended after any elements already held.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnPortAndVlanData tmp = new QAsnPortAndVlanData();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A comma and newline go between elements, and a bare newline follows only the last one. An
   * empty list prints just the opening line and the closing brace.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted=true;
    os.println("{"+" -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (! nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0; ii < indent+2; ii++) {
        os.print(' ');
      }
      ((QAsnPortAndVlanData) e.nextElement()).print(os, indent+2);
      if (! e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
