/*
 * Holds an ordered list of QAsnExpathHop elements and converts it to and from an encoded SEQUENCE
 * OF. serialize has each hop write itself in Vector order between the sequence markers, and
 * deserialize creates and decodes hops in the same order until the Decoder reports the end. print
 * nests each hop's own output 2 spaces deeper.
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

public class QAsnExpathHopList extends Vector implements FStruct {

  public QAsnExpathHopList() {
  }

  /**
   * Shares the hop objects with src; use the QAsnExpathHop copy constructor on each element for
   * independent hops.
   */
  public QAsnExpathHopList(QAsnExpathHopList src) {
    Enumeration e = src.elements();
    while (e.hasMoreElements()) {
      QAsnExpathHop tmp = (QAsnExpathHop) e.nextElement();
      addElement(tmp);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      QAsnExpathHop tmp = (QAsnExpathHop) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // Each pass creates a fresh QAsnExpathHop, so decoded hops never share state; they are added
    // after any existing elements.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnExpathHop tmp = new QAsnExpathHop();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * For two hops at indent 0, it prints the header, then the first hop at 2 spaces followed by a
   * comma line, then the second hop and a newline, then the brace.
   */
  public void print(PrintStream os, int indent) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      QAsnExpathHop tmp = (QAsnExpathHop) e.nextElement();
      if (!none_printed)
        os.println(',');
      none_printed= false;
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      tmp.print(os, indent+2);
      if (!e.hasMoreElements())
        os.println(); // termination
    }
    for (int ii = 0; ii < indent; ii++)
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
