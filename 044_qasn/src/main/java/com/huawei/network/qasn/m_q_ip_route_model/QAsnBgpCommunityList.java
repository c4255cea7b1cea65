/*
 * Keeps an ordered list of QAsnBgpCommunity entries in a raw Vector and encodes it as a SEQUENCE
 * OF, with each element serialized in Vector order.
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

public class QAsnBgpCommunityList extends Vector implements FStruct {
  public QAsnBgpCommunityList() {
    super();
  }
  // Copies the element references, not the elements themselves.
  public QAsnBgpCommunityList(QAsnBgpCommunityList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnBgpCommunity) e.nextElement());
  }
  public void serialize(Encoder enc)
  throws FStruException
  {
    // Encode as SEQUENCE OF
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
      ((QAsnBgpCommunity) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec)
  throws FStruException
  {
    // Decode as SEQUENCE OF
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element is read. Decoded entries are appended after any
    // the list already holds, because the list is not cleared first.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnBgpCommunity tmp = new QAsnBgpCommunity();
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
      // A comma ends every element but the last, and a newline follows the last one. An empty list
      // prints only the header line and then the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnBgpCommunity) e.nextElement()).print(os, indent + 2);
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
