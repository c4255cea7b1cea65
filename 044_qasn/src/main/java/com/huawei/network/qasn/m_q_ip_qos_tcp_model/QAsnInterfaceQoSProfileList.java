/*
 * A Vector of QAsnInterfaceQoSProfile elements that encodes as a sequence-of, with each element
 * serialized in list order. It decodes by appending new elements until the decoder reports the
 * sequence finished. print lists the elements inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceQoSProfileList extends Vector
  implements FStruct
{
  public QAsnInterfaceQoSProfileList()
  {
  }

  public QAsnInterfaceQoSProfileList(QAsnInterfaceQoSProfileList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      // Adds the same element objects as arg, so both lists share their profiles, and only the
      // list itself is new.
      addElement((QAsnInterfaceQoSProfile)((QAsnInterfaceQoSProfile)e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((QAsnInterfaceQoSProfile)((QAsnInterfaceQoSProfile)e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop test here, so an empty encoded list adds nothing. Decoded elements
    // are appended after any already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnInterfaceQoSProfile tmp = new QAsnInterfaceQoSProfile();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // A comma and newline separate elements, and none comes before the first. With two elements
      // at indent 0, the output is the header line, two spaces and element one, a comma line, two
      // spaces and element two, a newline, and then the closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');

      ((QAsnInterfaceQoSProfile)((QAsnInterfaceQoSProfile)e.nextElement())).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
