/*
 * Holds an ordered sequence of QAsnBrasDomainUserInfo records, taking its storage and access from
 * Vector, and encodes them as a SEQUENCE OF by delegating to each element's own serialize and
 * deserialize. print and toString give the same indented dump style as the element type.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBrasDomainUserInfoList
  extends Vector
  implements FStruct
{
  // Shallow copy: the elements themselves are shared with the source list
  public QAsnBrasDomainUserInfoList(QAsnBrasDomainUserInfoList other)
  {
    Enumeration items = other.elements();
    while (items.hasMoreElements()) {
      addElement((QAsnBrasDomainUserInfo)items.nextElement());
    }
  }
  
  public QAsnBrasDomainUserInfoList() {}
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The returned number is kept for the closing finishedBy call, and elements are written in
    // Vector order. Any element that is not a QAsnBrasDomainUserInfo fails the cast with
    // ClassCastException.
    int seqOfNr = encoder.serializeSequenceOf();
    Enumeration items = elements();
    while (items.hasMoreElements()) {
      ((QAsnBrasDomainUserInfo)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();
    // finishedBy doubles as the loop test, and each pass decodes one element. Decoded items are
    // appended after any already present, so an existing list is not cleared first.
    while (!decoder.finishedBy(seqOfNr))
    {
      QAsnBrasDomainUserInfo item = new QAsnBrasDomainUserInfo();
      item.deserialize(decoder);
      addElement(item);
    }
  }
  
  public void print(PrintStream out, int indent)
  {
    boolean first = true;
    // Elements are separated by a comma and newline, and only the last one is followed by a bare
    // newline; an empty list prints just the header and the closing brace.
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
      ((QAsnBrasDomainUserInfo)items.nextElement()).print(out, indent + 2);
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
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    return buffer.toString();
  }
}
