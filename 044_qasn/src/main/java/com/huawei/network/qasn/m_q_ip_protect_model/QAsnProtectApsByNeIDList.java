/*
 * Ordered list of QAsnProtectApsByNeID records, stored in a raw Vector, that encodes as a
 * sequence-of and prints as a bracketed block. Every element must be a QAsnProtectApsByNeID: the
 * casts in the copy constructor, serialize and print throw ClassCastException otherwise.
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

public class QAsnProtectApsByNeIDList
  extends Vector
  implements FStruct
{
  public QAsnProtectApsByNeIDList()
  {
  }

  public QAsnProtectApsByNeIDList(QAsnProtectApsByNeIDList arg)
  {
    // Shallow copy: the new list holds the same element objects as arg, in the same order.
    for (Enumeration elems = arg.elements(); elems.hasMoreElements(); addElement((QAsnProtectApsByNeID)elems.nextElement())) {}
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration elems = elements(); elems.hasMoreElements(); ((QAsnProtectApsByNeID)elems.nextElement()).serialize(enc)) {}
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy reports whether the sequence-of opened as seq_of_nr has ended. Each pass decodes
    // one element and appends it, so an empty encoding adds nothing and existing elements are
    // kept.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnProtectApsByNeID tmp = new QAsnProtectApsByNeID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // nonePrinted puts a comma and newline between elements but not before the first one. An empty
    // list prints the header line followed directly by the closing brace.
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
      ((QAsnProtectApsByNeID)elems.nextElement()).print(os, indent + 2);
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
