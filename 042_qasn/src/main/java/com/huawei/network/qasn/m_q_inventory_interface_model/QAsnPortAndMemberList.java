/*
 * Holds an ordered list of QAsnPortAndMember entries, encodes and decodes it as a sequence-of, and
 * prints it as text. Encoding goes through elements in Vector order. Decoding appends each newly
 * decoded entry until the decoder reports the end. Element order therefore survives a round trip.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortAndMemberList extends Vector implements FStruct {

  /**
   * The new list shares arg's element objects rather than copying them. Any element that is not a
   * QAsnPortAndMember throws ClassCastException.
   */
  public QAsnPortAndMemberList(QAsnPortAndMemberList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); )
      addElement((QAsnPortAndMember)e.nextElement());
  }

  public QAsnPortAndMemberList() {}

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); )
      ((QAsnPortAndMember)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop ends only when finishedBy reports the sequence done, so the element count comes
    // from the encoded data.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPortAndMember tmp = new QAsnPortAndMember();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * With three elements, the first two are followed by a comma and newline, and the third by a
   * plain newline. Each element line starts with indent+2 spaces.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnPortAndMember)e.nextElement()).print(os, indent+2);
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
