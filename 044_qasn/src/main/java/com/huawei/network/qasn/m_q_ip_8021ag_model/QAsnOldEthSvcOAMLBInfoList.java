/*
 * Holds an ordered list of QAsnOldEthSvcOAMLBInfo records and encodes it as one sequence-of whose
 * elements use that class's own serialize and deserialize. Printing wraps each element's text in
 * braces and separates the elements with commas.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector, so any object can be added, but the copy constructor, serialize and
 * print cast every element to QAsnOldEthSvcOAMLBInfo and throw ClassCastException on any other
 * type.
 */
public class QAsnOldEthSvcOAMLBInfoList extends Vector implements FStruct {
  /// Constructors
  public QAsnOldEthSvcOAMLBInfoList() {
  }

  /**
   * A shallow copy: the new list holds the same element objects as arg, so changing an element
   * through either list affects both.
   */
  public QAsnOldEthSvcOAMLBInfoList(QAsnOldEthSvcOAMLBInfoList arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnOldEthSvcOAMLBInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();    // BEGIN SEQ-OF
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      ((QAsnOldEthSvcOAMLBInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);         // END SEQ-OF
  }

  public void deserialize(Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();            // BEGIN SEQ-OF
    // Decodes elements until finishedBy reports the end of the sequence-of; new elements are
    // appended after any existing contents, and an empty encoded list adds nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnOldEthSvcOAMLBInfo tmp = new QAsnOldEthSvcOAMLBInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    // Writes a comma before every element except the first and a newline after the last, so an
    // empty list prints only the header line and the closing brace.
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!none_printed)
        os.println(',');
      none_printed = false;
      for(int ii=0; ii<indent+2; ii++)
        os.print(' ');
      ((QAsnOldEthSvcOAMLBInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for(int ii=0; ii<indent; ii++)
      os.print(' ');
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
