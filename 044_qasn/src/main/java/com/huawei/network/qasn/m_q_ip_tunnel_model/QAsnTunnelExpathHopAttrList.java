/*
 * Holds an ordered list of QAsnExpathHop elements and encodes or decodes it as one SEQUENCE OF,
 * with each element writing and reading itself in list order. print and toString show the list as
 * indented text.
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

public class QAsnTunnelExpathHopAttrList

       extends Vector

       implements FStruct {

  public QAsnTunnelExpathHopAttrList() {

  }

  /**
   * The copy shares the QAsnExpathHop objects of arg; only the list is new.
   */
  public QAsnTunnelExpathHopAttrList(QAsnTunnelExpathHopAttrList arg) {

    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
 
      addElement((QAsnExpathHop) ((QAsnExpathHop) e.nextElement()));
    }

  }

  public void serialize(Encoder enc) 

       throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while (e.hasMoreElements()) {

      ((QAsnExpathHop) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) 

      throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    // Reading stops only when finishedBy reports the sequence consumed. Elements go after any
    // already in the list.
    while (!dec.finishedBy(seq_of_nr)) {

      QAsnExpathHop tmp = new QAsnExpathHop();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  public void print(PrintStream os, int indent) {

    Enumeration e;
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    e = this.elements();

    // nonePrinted turns false after the first pass, so every element but the first is preceded by
    // a comma and a line break.
    for (nonePrinted = true; e.hasMoreElements(); nonePrinted = false) {

      if (!nonePrinted) {

        os.println(',');
      }

      for (int ii = 0; ii < indent + 2; ii++) {

        os.print(' ');
      }

      ((QAsnExpathHop) e.nextElement()).print(os, (indent + 2));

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

    // Closing the PrintStream flushes it, so baos holds the full text before conversion.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
