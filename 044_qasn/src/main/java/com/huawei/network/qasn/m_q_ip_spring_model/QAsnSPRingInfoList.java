/*
 * Holds a typed Vector of ring records and reads and writes it as a sequence-of, with each element
 * encoding and printing itself in Vector order.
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

public class QAsnSPRingInfoList extends Vector<QAsnSPRingInfo>
  implements FStruct
{
  public QAsnSPRingInfoList()
  {
  }

  /**
   * Shares other's element objects instead of copying them, so a change to an element shows in
   * both lists.
   */
  public QAsnSPRingInfoList(QAsnSPRingInfoList other)
  {
    Enumeration en = other.elements();
    while (en.hasMoreElements())
      addElement((QAsnSPRingInfo)en.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    QAsnSPRingInfo info = null;
    Enumeration en = elements();
    while (en.hasMoreElements()) {
      info = (QAsnSPRingInfo)en.nextElement();
      info.serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  /**
   * Keeps the existing elements and appends one freshly decoded record per pass until finishedBy
   * reports the end of the sequence-of.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seqOfNr)) {
      QAsnSPRingInfo info = new QAsnSPRingInfo();
      info.deserialize(dec);
      addElement(info);
    }
  }

  /**
   * Elements are joined by a comma and line break, and the last one is followed by a newline; an
   * empty list shows only the header and the closing brace, with the brace at indent spaces.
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
      element = (QAsnSPRingInfo)en.nextElement();
      ((QAsnSPRingInfo)element).print(os, indent + 2);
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
