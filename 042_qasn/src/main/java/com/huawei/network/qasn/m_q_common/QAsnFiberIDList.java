/*
 * Keeps a raw Vector of byte arrays and codes it as an fstru SEQUENCE OF octet strings. Each array
 * is written in list order and read back until the decoder reports the sequence finished. print
 * shows each array through FStruFormat on its own indented line, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_common;

public class QAsnFiberIDList extends java.util.Vector implements net.quarania.fstru.FStruct {
  public QAsnFiberIDList() {
    super();
  }

  public QAsnFiberIDList(QAsnFiberIDList arg) {
    super();

    // Only references are copied: both lists end up holding the same byte arrays, so writing into
    // an array changes it in each list.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      this.addElement((byte[]) ((byte[]) e.nextElement()));
  }

  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      // Every element must be a byte array, since anything else fails the cast at this point.
      enc.serializeOctetString((byte[]) e.nextElement());
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {

      byte[] tmp = dec.deserializeOctetString();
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
      os.print(net.quarania.util.FStruFormat.convertToString((byte[]) e.nextElement()));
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
