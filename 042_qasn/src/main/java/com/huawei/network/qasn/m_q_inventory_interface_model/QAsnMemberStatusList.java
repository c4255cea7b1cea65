/*
 * Holds an ordered list of QAsnMemberStatus records and moves it to and from the encoder as a
 * sequence-of, with a braced text dump. serialize writes the elements in Vector order. deserialize
 * keeps decoding new elements and appending them until finishedBy reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMemberStatusList extends Vector implements FStruct {

  /**
   * Shallow copy: the same QAsnMemberStatus objects end up in both lists. A non-QAsnMemberStatus
   * element throws ClassCastException.
   */
  public QAsnMemberStatusList(QAsnMemberStatusList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnMemberStatus)e.nextElement());
  }

  public QAsnMemberStatusList() {}

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnMemberStatus)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnMemberStatus tmp = new QAsnMemberStatus();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * nonePrinted puts the comma before every element except the first. The newline after the last
   * element lets the closing brace start on its own line. An empty list gives just the header and
   * "}".
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnMemberStatus)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * print writes into an in-memory buffer, which is turned into a String with the platform default
   * charset. It has no trailing newline.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
