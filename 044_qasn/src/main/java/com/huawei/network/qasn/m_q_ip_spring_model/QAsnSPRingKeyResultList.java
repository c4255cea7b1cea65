/*
 * Stores key-result records in a raw Vector and carries them as a sequence-of through the fstru
 * codec. Encoding, decoding and printing go to each QAsnSPRingKeyResult in Vector order.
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

public class QAsnSPRingKeyResultList extends Vector
  implements FStruct
{
  public QAsnSPRingKeyResultList()
  {
  }

  /**
   * Puts the same objects as other into this list without copying them; any element that is not a
   * QAsnSPRingKeyResult fails the cast.
   */
  public QAsnSPRingKeyResultList(QAsnSPRingKeyResultList other)
  {
    Enumeration en = other.elements();
    while (en.hasMoreElements())
      addElement((QAsnSPRingKeyResult)en.nextElement());
  }

  /**
   * Writes the sequence-of header, then each element, then closes it with finishedBy, so the
   * decoder sees the elements in Vector index order.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    QAsnSPRingKeyResult result = null;
    Enumeration en = elements();
    while (en.hasMoreElements()) {
      result = (QAsnSPRingKeyResult)en.nextElement();
      result.serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  /**
   * Appends new results after the current contents, one per pass, until finishedBy reports the
   * sequence-of is consumed; an empty sequence adds none.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seqOfNr)) {
      QAsnSPRingKeyResult result = new QAsnSPRingKeyResult();
      result.deserialize(dec);
      addElement(result);
    }
  }

  /**
   * Indents each element by indent + 2 and puts a comma and line break between elements; an empty
   * list prints just the header and the closing brace.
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
      element = (QAsnSPRingKeyResult)en.nextElement();
      ((QAsnSPRingKeyResult)element).print(os, indent + 2);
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
