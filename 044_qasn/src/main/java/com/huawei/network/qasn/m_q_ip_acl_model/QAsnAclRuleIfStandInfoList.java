/*
 * Holds an ordered collection of QAsnAclRuleIfStandInfo objects as a raw Vector. It is encoded as
 * a sequence-of whose elements are serialized one after another, and it is decoded by reading
 * elements until the sequence ends.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAclRuleIfStandInfoList extends Vector implements FStruct {
  public QAsnAclRuleIfStandInfoList() {
  }

  /**
   * Produces a shallow copy: the same element objects are added, so a change to an element is seen
   * through both lists.
   */
  public QAsnAclRuleIfStandInfoList(QAsnAclRuleIfStandInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement( (QAsnAclRuleIfStandInfo) ( (QAsnAclRuleIfStandInfo) e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    // Each element is cast to QAsnAclRuleIfStandInfo, so any other object placed in this raw
    // Vector causes a ClassCastException here and in print.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ( (QAsnAclRuleIfStandInfo) ( (QAsnAclRuleIfStandInfo) e.nextElement())).
          serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is polled before every element, so an empty encoded sequence yields an empty list
    // and no elements are created.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnAclRuleIfStandInfo tmp = new QAsnAclRuleIfStandInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma and a newline, and only the last is followed by a bare
   * newline. An empty list prints just the header line and the indented "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ( (QAsnAclRuleIfStandInfo) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
