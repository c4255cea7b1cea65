/*
 * Keeps an ordered run of interface records in a raw Vector and reads and writes it as a
 * sequence-of through the fstru codec. Each element's own serialize, deserialize and print do the
 * work, and the element order in the Vector is the order on the wire.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingIfBaseInfoList extends Vector
  implements FStruct
{
  public QAsnSPRingIfBaseInfoList()
  {
  }

  /**
   * Adds the same element objects as other without copying them; every element must be a
   * QAsnSPRingIfBaseInfo, or the cast throws ClassCastException.
   */
  public QAsnSPRingIfBaseInfoList(QAsnSPRingIfBaseInfoList other)
  {
    Enumeration en = other.elements();
    while (en.hasMoreElements())
      addElement((QAsnSPRingIfBaseInfo)en.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    QAsnSPRingIfBaseInfo info = null;
    Enumeration en = elements();
    while (en.hasMoreElements()) {
      info = (QAsnSPRingIfBaseInfo)en.nextElement();
      info.serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  /**
   * Appends decoded records after any elements already held, one new record per pass, until
   * finishedBy reports the sequence-of is used up; an empty encoded list adds nothing.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seqOfNr)) {
      QAsnSPRingIfBaseInfo info = new QAsnSPRingIfBaseInfo();
      info.deserialize(dec);
      addElement(info);
    }
  }

  /**
   * Separates elements with a comma and line break, and ends the last one with a newline; an empty
   * list prints only the header line and the closing brace.
   */
  public void print(PrintStream os, int indent)
  {
    Object element = null;
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration en = elements();
    while (en.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int i = 0; i < indent + 2; i++) os.print(' ');
      element = (QAsnSPRingIfBaseInfo)en.nextElement();
      ((QAsnSPRingIfBaseInfo)element).print(os, indent + 2);
      if (!en.hasMoreElements()) os.println();
    }
    for (int i = 0; i < indent; i++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream out = new PrintStream(buffer);
    print(out);
    out.close();
    return buffer.toString();
  }
}
