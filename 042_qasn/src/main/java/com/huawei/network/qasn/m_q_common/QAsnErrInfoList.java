/*
 * Keeps QAsnErrInfo elements in a raw Vector and writes or reads them through an fstru Encoder or
 * Decoder as a SEQUENCE OF, each element coding itself in list order. deserialize appends to
 * whatever the list already holds, print nests each element two spaces deeper, and toString
 * returns that printed text.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnErrInfoList extends java.util.Vector implements net.quarania.fstru.FStruct {
  public QAsnErrInfoList() {
    super();
  }

  public QAsnErrInfoList(QAsnErrInfoList arg) {
    super();

    // The new list shares arg's element objects rather than copying them, so a change made to an
    // element through one list shows through both.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      this.addElement((QAsnErrInfo) ((QAsnErrInfo) e.nextElement()));
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnErrInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass decodes one element and appends it, until the decoder reports that the sequence
    // opened as seq_of_nr is finished.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnErrInfo tmp = new QAsnErrInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnErrInfo) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
