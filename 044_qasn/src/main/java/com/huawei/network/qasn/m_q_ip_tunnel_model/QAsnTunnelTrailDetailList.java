/*
 * A growable list of QAsnTunnelTrailDetail entries. It encodes as a sequence-of, decodes entries
 * one after another until the decoder reports the end, and prints them as a bracketed,
 * comma-separated block.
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

public class QAsnTunnelTrailDetailList extends Vector
  implements FStruct
{
  public QAsnTunnelTrailDetailList()
  {
  }

  /**
   * Copies element references only, so both lists hold the same detail objects. Any element of
   * another type makes the cast throw ClassCastException.
   */
  public QAsnTunnelTrailDetailList(QAsnTunnelTrailDetailList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnTunnelTrailDetail)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTunnelTrailDetail)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to whatever the list already holds instead of clearing it first. An empty encoded
   * sequence leaves the list unchanged.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnTunnelTrailDetail tmp = new QAsnTunnelTrailDetail();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Puts a comma before every element except the first, and a newline after the last. With two
   * elements the output is: the header, the first element followed by ',', the second element, a
   * newline, then '}' at indent spaces.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnTunnelTrailDetail)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
