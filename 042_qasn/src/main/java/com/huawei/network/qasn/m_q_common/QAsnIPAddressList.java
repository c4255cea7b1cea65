/*
 * Holds QAsnIPAddress entries in a Vector typed to that class and codes them as an fstru SEQUENCE
 * OF. Each entry serializes itself in list order between the open call and finishedBy. deserialize
 * appends newly decoded entries, and print nests every entry two spaces deeper inside braces.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnIPAddressList extends java.util.Vector<QAsnIPAddress> implements net.quarania.fstru.FStruct {
  public QAsnIPAddressList() {
    super();
  }

  public QAsnIPAddressList(QAsnIPAddressList arg) {
    super();

    // The copy holds the same QAsnIPAddress objects as arg, not new ones, so changing an entry
    // through either list affects both.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      this.addElement((QAsnIPAddress) ((QAsnIPAddress) e.nextElement()));
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnIPAddress) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnIPAddress tmp = new QAsnIPAddress();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      // With indent 0 and two entries, the output is the header line, two spaces and entry one, a
      // comma closing its last line, two spaces and entry two, a newline, then '}'.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnIPAddress) e.nextElement()).print(os, indent + 2);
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
