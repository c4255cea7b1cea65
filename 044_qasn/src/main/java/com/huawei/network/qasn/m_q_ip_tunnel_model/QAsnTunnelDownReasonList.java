/*
 * Holds an ordered list of QAsnTunnelDownReason entries and encodes or decodes it as one SEQUENCE
 * OF, leaving each entry's content to the entry itself. The encoded order matches list order, and
 * print and toString render the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelDownReasonList

       extends Vector

       implements FStruct {

  public QAsnTunnelDownReasonList() {

  }

  /**
   * The new list refers to the same QAsnTunnelDownReason objects as arg; only the list itself is
   * new.
   */
  public QAsnTunnelDownReasonList(QAsnTunnelDownReasonList arg) {

    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {

      addElement((QAsnTunnelDownReason) ((QAsnTunnelDownReason) e.nextElement()));
    }

  }

  public void serialize(Encoder enc) 

       throws FStruException {

    // The number returned when the sequence is opened is passed back to finishedBy to close that
    // same sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while (e.hasMoreElements()) {
  
      ((QAsnTunnelDownReason) e.nextElement()).serialize(enc);

    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) 

      throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder reports that the opened sequence is consumed. Entries are appended,
    // so any existing contents stay ahead of them.
    while (!dec.finishedBy(seq_of_nr)) {

      QAsnTunnelDownReason tmp = new QAsnTunnelDownReason();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  public void print(PrintStream os, int indent) {

    Enumeration e;
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    e = this.elements();

    for (nonePrinted = true; e.hasMoreElements(); nonePrinted = false) {

      if (!nonePrinted) {

        os.println(',');
      }

      for (int ii = 0; ii < indent + 2; ii++) {

        os.print(' ');
      }

      ((QAsnTunnelDownReason) e.nextElement()).print(os, (indent + 2));

      // A line break follows only the last entry. An empty list prints the header line and then
      // the closing brace.
      if (!e.hasMoreElements()) {

        os.println();

      }

    }

    for (int ii = 0; ii < indent; ii++) {

      os.print(' ');
    }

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
