/*
 * Holds an ordered, growable list of QAsnExpathBindTunnel elements and converts it to and from an
 * encoded SEQUENCE OF. serialize opens the sequence on the Encoder, writes each element in Vector
 * order, then closes it with the number the Encoder returned. deserialize mirrors this and builds
 * elements until the Decoder reports that sequence finished. print and toString render the same
 * elements as indented text.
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

public class QAsnExpathBindTunnelList extends Vector implements FStruct {

  public QAsnExpathBindTunnelList() {
  }

  /**
   * Shallow copy: the new list holds the same element objects as src in the same order, so a
   * change made to an element shows through both lists.
   */
  public QAsnExpathBindTunnelList(QAsnExpathBindTunnelList src) {
    Enumeration e = src.elements();
    while (e.hasMoreElements()) {
      QAsnExpathBindTunnel tmp = (QAsnExpathBindTunnel) e.nextElement();
      addElement(tmp);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      QAsnExpathBindTunnel tmp = (QAsnExpathBindTunnel) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Decoded elements are appended after any the list already holds; the loop ends when finishedBy
   * reports the end for the number returned by deserializeSequenceOf.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnExpathBindTunnel tmp = new QAsnExpathBindTunnel();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      QAsnExpathBindTunnel tmp = (QAsnExpathBindTunnel) e.nextElement();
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
