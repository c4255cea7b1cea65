/*
 * Ordered list of QoS configuration records, kept in an untyped Vector and encoded as one
 * sequence-of whose elements each encode themselves. Every element is cast to QAsnuTQoSConfigInfo,
 * so adding any other type leads to a ClassCastException when the list is copied, encoded or
 * printed.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnuTQoSConfigInfoList extends Vector implements FStruct {

  public QAsnuTQoSConfigInfoList() {}

  /**
   * Copies only the list: the new list holds the same element objects as arg, so a change made to
   * an element through one list shows in the other.
   */
  public QAsnuTQoSConfigInfoList(QAsnuTQoSConfigInfoList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnuTQoSConfigInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnuTQoSConfigInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Here finishedBy reports whether the sequence-of is used up. Each pass decodes one fresh
    // record and appends it, so an empty encoding appends nothing, and decoding into a non-empty
    // list adds to its existing elements.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnuTQoSConfigInfo tmp = new QAsnuTQoSConfigInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma and newline, with a newline after the last one. An empty
   * list prints only the header line and the closing brace.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnuTQoSConfigInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
