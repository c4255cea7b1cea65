/*
 * Ordered list of QAsnProtectAps records in a raw Vector; QAsnProtectApsByNeID nests one of these.
 * It is encoded as a sequence-of and printed as a bracketed block, and every element must be a
 * QAsnProtectAps or the casts throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProtectApsList
  extends Vector
  implements FStruct
{
  public QAsnProtectApsList()
  {
  }

  public QAsnProtectApsList(QAsnProtectApsList arg)
  {
    // Shallow copy, so changes to an element show through both lists.
    for (Enumeration elems = arg.elements(); elems.hasMoreElements(); addElement((QAsnProtectAps)elems.nextElement())) {}
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    // Elements are encoded in Vector order, and decoding rebuilds them in that same order.
    for (Enumeration elems = elements(); elems.hasMoreElements(); ((QAsnProtectAps)elems.nextElement()).serialize(enc)) {}
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder reports the end of the sequence-of, appending each decoded record
    // after any existing contents.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnProtectAps tmp = new QAsnProtectAps();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // With two elements at indent 0, each prints after two spaces, a comma and newline come
    // between them, and a newline comes before the closing brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration elems = elements(); elems.hasMoreElements();)
    {
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      ((QAsnProtectAps)elems.nextElement()).print(os, indent + 2);
      if (!elems.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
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
    return baos.toString();
  }
}
