/*
 * Holds QAsnSPRingVirtualNode entries in a typed Vector and maps them to and from an fstru
 * sequence-of. serialize opens the sequence, lets every node encode itself, and closes it with the
 * returned number. deserialize reads nodes until the Decoder reports that number finished. print
 * and toString give the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingVirtualNodeList extends java.util.Vector<QAsnSPRingVirtualNode> implements FStruct {

  public QAsnSPRingVirtualNodeList() {
  }

  /**
   * Shares the node objects of arg instead of building new ones.
   */
  public QAsnSPRingVirtualNodeList(QAsnSPRingVirtualNodeList arg) {
    final java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnSPRingVirtualNode)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnSPRingVirtualNode)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * finishedBy is tested before each read, so an empty sequence adds no node; new nodes are
   * appended after any existing ones.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSPRingVirtualNode tmp = new QAsnSPRingVirtualNode();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnSPRingVirtualNode)e.nextElement()).print(os, indent + 2);
      // Only the last entry gets a bare newline, so the closing brace starts on its own line.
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
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
