/*
 * Holds an ordered list of QAsnMPAndMemberStatus elements, encodes and decodes it as a sequence-of
 * through an Encoder/Decoder, and prints it as text. serialize writes each element in Vector order
 * between serializeSequenceOf and finishedBy. deserialize appends decoded elements until the
 * decoder reports the sequence finished. print and toString render the same elements inside
 * braces.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMPAndMemberStatusList extends Vector implements FStruct {

  /**
   * Shallow copy: arg's elements are added as the same objects, so a change to one element shows
   * in both lists. An element of any other type throws ClassCastException here.
   */
  public QAsnMPAndMemberStatusList(QAsnMPAndMemberStatusList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnMPAndMemberStatus)e.nextElement());
  }

  public QAsnMPAndMemberStatusList() {}

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnMPAndMemberStatus)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The number from deserializeSequenceOf is checked before each element, so an empty sequence
    // adds nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnMPAndMemberStatus tmp = new QAsnMPAndMemberStatus();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Two elements at indent 0 print as the header line, then "  <first>," and "  <second>" on their
   * own lines, then "}" with no newline. An empty list prints only the header line and "}".
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnMPAndMemberStatus)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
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
