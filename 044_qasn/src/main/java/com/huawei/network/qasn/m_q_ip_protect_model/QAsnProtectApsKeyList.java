/*
 * Ordered list of QAsnProtectApsKey records in a raw Vector, encoded as a sequence-of and printed
 * as a bracketed block. The casts in the copy constructor, serialize and print require every
 * element to be a QAsnProtectApsKey.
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

public class QAsnProtectApsKeyList
  extends Vector
  implements FStruct
{
  public QAsnProtectApsKeyList()
  {
  }

  public QAsnProtectApsKeyList(QAsnProtectApsKeyList arg)
  {
    // Shallow copy: the element objects are shared with arg, not duplicated.
    for (Enumeration elems = arg.elements(); elems.hasMoreElements(); addElement((QAsnProtectApsKey)elems.nextElement())) {}
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    // Encodes the elements in Vector order between the opening call and finishedBy. With no
    // elements, only those two calls are made.
    for (Enumeration elems = elements(); elems.hasMoreElements(); ((QAsnProtectApsKey)elems.nextElement()).serialize(enc)) {}
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decodes and appends one key per pass until finishedBy reports the end of the sequence-of.
    // Elements already in the list are not cleared first.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnProtectApsKey tmp = new QAsnProtectApsKey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // Separates elements with a comma and newline; the last element is followed by a plain newline
    // before the closing brace.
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
      ((QAsnProtectApsKey)elems.nextElement()).print(os, indent + 2);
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
