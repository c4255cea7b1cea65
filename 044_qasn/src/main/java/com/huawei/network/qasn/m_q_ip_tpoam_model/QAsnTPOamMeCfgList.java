/*
 * Keeps an ordered, growable list of QAsnTPOamMeCfg records on top of Vector and maps it to a
 * sequence-of through the fstru Encoder and Decoder. Each element handles its own serialize,
 * deserialize and print. Every element must be a QAsnTPOamMeCfg, because every method casts to
 * that type.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamMeCfgList extends Vector
  implements FStruct
{
  public QAsnTPOamMeCfgList()
  {
  }

  /**
   * Adds the same element objects the other list holds, so both lists share their records; an
   * element of another type throws ClassCastException.
   */
  public QAsnTPOamMeCfgList(QAsnTPOamMeCfgList other)
  {
    Enumeration items = other.elements();
    while (items.hasMoreElements())
    {
      addElement((QAsnTPOamMeCfg)items.nextElement());
    }
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // An empty list still opens and finishes the sequence-of, which gives an empty encoding.
    int seqOfNr = encoder.serializeSequenceOf();
    Enumeration items = elements();
    while (items.hasMoreElements())
    {
      ((QAsnTPOamMeCfg)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();
    // Loops until finishedBy reports the sequence-of consumed; decoded items are appended after
    // any elements already present.
    while (!decoder.finishedBy(seqOfNr))
    {
      QAsnTPOamMeCfg item = new QAsnTPOamMeCfg();
      item.deserialize(decoder);
      addElement(item);
    }
  }

  public void print(PrintStream out, int indent)
  {
    boolean firstElement = true;
    out.println("{ -- SEQUENCE OF --");
    Enumeration items = elements();
    while (items.hasMoreElements())
    {
      // Commas go only between elements, and a bare newline follows the last one, so two elements
      // print as "{...}," then "{...}".
      if (!firstElement)
      {
        out.println(',');
      }
      firstElement = false;
      int i = 0;
      while (i < indent + 2)
      {
        out.print(' ');
        ++i;
      }
      ((QAsnTPOamMeCfg)items.nextElement()).print(out, indent + 2);
      if (!items.hasMoreElements())
      {
        out.println();
      }
    }
    int j = 0;
    while (j < indent)
    {
      out.print(' ');
      ++j;
    }
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
