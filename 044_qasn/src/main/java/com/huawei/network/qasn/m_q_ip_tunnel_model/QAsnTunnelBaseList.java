/*
 * Keeps QAsnTunnelBase elements in a raw Vector and encodes, decodes and prints them in order as a
 * sequence-of. The casts in these methods throw ClassCastException for any element of another
 * type.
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

public class QAsnTunnelBaseList extends Vector implements FStruct
{
  public QAsnTunnelBaseList()
  {
  }

  /**
   * Copies references only, so both lists point to the same QAsnTunnelBase objects.
   */
  public QAsnTunnelBaseList(QAsnTunnelBaseList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnTunnelBase)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTunnelBase)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each element up to the point where finishedBy reports the end is decoded into a new
    // QAsnTunnelBase and appended after the existing contents.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnTunnelBase tmp = new QAsnTunnelBase();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // Records whether an element has been printed yet, so the separating comma is written before
    // every element except the first.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2;) { os.print(' '); ii++; }
      ((QAsnTunnelBase)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    // The closing brace sits at indent with no newline after it, leaving the caller to end the
    // line.
    for (int ii = 0; ii < indent;) { os.print(' '); ii++; }
    os.print('}');
  }

  public void print(PrintStream os)
  {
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
