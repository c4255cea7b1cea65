/*
 * Holds an ordered list of QAsnTunnelExPathAttr entries and encodes or decodes it as one SEQUENCE
 * OF in list order, with each entry handling its own fields. print and toString show the list as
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

public class QAsnTunnelExPathAttrList

       extends Vector

       implements FStruct {

  public QAsnTunnelExPathAttrList() {

  }

  /**
   * Copies references only, so arg and the new list hold the same entry objects.
   */
  public QAsnTunnelExPathAttrList(QAsnTunnelExPathAttrList arg) {

    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {

      addElement((QAsnTunnelExPathAttr) ((QAsnTunnelExPathAttr) e.nextElement()));
    }

  }

  public void serialize(Encoder enc) 

       throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while (e.hasMoreElements()) {
  
      ((QAsnTunnelExPathAttr) e.nextElement()).serialize(enc);

    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) 

      throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass decodes one entry into a fresh object and appends it, until finishedBy reports
    // that the opened sequence is consumed.
    while (!dec.finishedBy(seq_of_nr)) {

      QAsnTunnelExPathAttr tmp = new QAsnTunnelExPathAttr();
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

      // Entries are indented two spaces past the list and printed with that deeper indent, so
      // nested blocks line up. The closing brace returns to the list's own indent.
      for (int ii = 0; ii < indent + 2; ii++) {

        os.print(' ');
      }

      ((QAsnTunnelExPathAttr) e.nextElement()).print(os, (indent + 2));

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
