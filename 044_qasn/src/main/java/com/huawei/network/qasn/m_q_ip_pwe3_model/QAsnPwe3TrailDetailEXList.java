/*
 * A Vector of QAsnPwe3TrailDetailEX records that encodes and decodes itself as an fstru
 * sequence-of. Each element handles its own encoding, in list order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3TrailDetailEXList
  extends Vector
  implements FStruct
{
  public QAsnPwe3TrailDetailEXList() {}
  
  /**
   * Copies only the list: the new list holds the same element objects as other, so a change to an
   * element shows in both lists. An element of any other type throws ClassCastException here.
   */
  public QAsnPwe3TrailDetailEXList(QAsnPwe3TrailDetailEXList other)
  {
    Enumeration items = other.elements();
    while (items.hasMoreElements()) {
      addElement((QAsnPwe3TrailDetailEX)items.nextElement());
    }
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqOfNr = encoder.serializeSequenceOf();
    Enumeration items = elements();
    while (items.hasMoreElements()) {
      ((QAsnPwe3TrailDetailEX)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }
  
  /**
   * Appends decoded elements until finishedBy reports the end of the sequence-of. Elements already
   * in the list are kept, and an empty encoded list adds nothing.
   */
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();
    while (!decoder.finishedBy(seqOfNr))
    {
      QAsnPwe3TrailDetailEX item = new QAsnPwe3TrailDetailEX();
      item.deserialize(decoder);
      addElement(item);
    }
  }
  
  /**
   * Puts a comma and newline between elements and a bare newline after the last one. For two
   * elements the output is: header, first element, comma line, second element, newline, brace. An
   * empty list prints only the header line and the brace.
   */
  public void print(PrintStream out, int indent)
  {
    boolean first = true;
    out.println("{ -- SEQUENCE OF --");
    Enumeration items = elements();
    while (items.hasMoreElements())
    {
      if (!first) {
        out.println(',');
      }
      first = false;
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      ((QAsnPwe3TrailDetailEX)items.nextElement()).print(out, indent + 2);
      if (!items.hasMoreElements()) {
        out.println();
      }
    }
    for (int j = 0; j < indent; j++) {
      out.print(' ');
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
