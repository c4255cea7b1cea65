/*
 * Keeps an ordered list of QAsnAtmMapIP entries and encodes it as a SEQUENCE OF, serializing each
 * element in list order between serializeSequenceOf and finishedBy. deserialize appends decoded
 * entries until the decoder reports the end. print lists the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmMapIPList extends Vector implements FStruct {
  public QAsnAtmMapIPList() {
  }

  public QAsnAtmMapIPList(QAsnAtmMapIPList arg) {
    Enumeration e = arg.elements();
    // Adds arg's own element objects rather than copies, so both lists share their entries.
    while (e.hasMoreElements())
      addElement((QAsnAtmMapIP)((QAsnAtmMapIP)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
        (((QAsnAtmMapIP)e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is polled as the loop test. An empty encoded list adds nothing, and entries
    // already in this list are kept, with the decoded ones appended after them.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnAtmMapIP tmp = new QAsnAtmMapIP();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    // With no elements, only the header line and the closing brace are written.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // With two entries at indent 0 the output is the header line, then two spaces and the first
      // entry, then a comma line, then two spaces and the second entry, then a newline and the
      // closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for(int ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
      ((QAsnAtmMapIP)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for(int ii = 0; ii < indent; ++ii)
        os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
