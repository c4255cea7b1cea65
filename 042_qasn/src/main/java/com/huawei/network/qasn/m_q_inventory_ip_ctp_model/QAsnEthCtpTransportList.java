/*
 * A Vector of QAsnEthCtpTransport elements, encoded as a SEQUENCE OF in which each element uses
 * its own serialize and deserialize, in list order. The Vector is raw, so an element of any other
 * type fails with a ClassCastException only when a cast is reached during copying, encoding or
 * printing.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthCtpTransportList extends Vector
  implements FStruct
{
  public QAsnEthCtpTransportList()
  {
  }

  /**
   * Shallow copy: the new list holds the same element objects as source, so a change to one
   * element shows in both lists.
   */
  public QAsnEthCtpTransportList(QAsnEthCtpTransportList source)
  {
    Enumeration elements = source.elements();
    while (elements.hasMoreElements())
      addElement((QAsnEthCtpTransport)elements.nextElement());
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqOfNr = encoder.serializeSequenceOf();
    Enumeration elements = elements();
    while (elements.hasMoreElements())
      ((QAsnEthCtpTransport)elements.nextElement()).serialize(encoder);
    encoder.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();
    // Reads elements until finishedBy reports that the sequence is closed. New elements are
    // appended after any already in the list, and an empty encoding adds nothing.
    while (!decoder.finishedBy(seqOfNr))
    {
      QAsnEthCtpTransport transport = new QAsnEthCtpTransport();
      transport.deserialize(decoder);
      addElement(transport);
    }
  }

  public void print(PrintStream out, int indent)
  {
    // Tracks whether a separator is needed. A comma goes before every element except the first,
    // and a newline follows only the last. An empty list prints the header line and then the
    // brace.
    boolean nonePrinted = true;
    out.println("{ -- SEQUENCE OF --");
    Enumeration elements = elements();
    while (elements.hasMoreElements())
    {
      if (!nonePrinted)
        out.println(',');
      nonePrinted = false;
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      ((QAsnEthCtpTransport)elements.nextElement()).print(out, indent + 2);
      if (!elements.hasMoreElements())
        out.println();
    }
    for (int i = 0; i < indent; i++)
      out.print(' ');
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
