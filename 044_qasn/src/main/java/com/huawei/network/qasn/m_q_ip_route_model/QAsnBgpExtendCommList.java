/*
 * Keeps an ordered list of QAsnBgpExtendComm entries in a raw Vector and encodes it as a SEQUENCE
 * OF, serializing each element in Vector order.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpExtendCommList extends Vector implements FStruct {
  public QAsnBgpExtendCommList() {
    super();
  }

  // Copies the element references, not the elements themselves.
  public QAsnBgpExtendCommList(QAsnBgpExtendCommList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnBgpExtendComm) e.nextElement());
  }

  public void serialize(Encoder enc)
  throws FStruException
  {
    // Encode as SEQUENCE OF
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
      ((QAsnBgpExtendComm) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    // Decode as SEQUENCE OF
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element is read. Decoded entries are appended after
    // existing ones, because the list is not emptied first.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnBgpExtendComm tmp = new QAsnBgpExtendComm();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      // Commas separate the elements, and a newline follows only the last one. An empty list
      // prints the header line and the closing brace with nothing between them.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnBgpExtendComm) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
