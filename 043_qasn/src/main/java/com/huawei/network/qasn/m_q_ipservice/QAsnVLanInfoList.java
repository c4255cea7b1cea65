/*
 * Keeps an ordered list of QAsnVLanInfo elements and maps it to and from a sequence-of structure,
 * with an indented text dump for display. Each element serializes and deserializes itself inside
 * the list's sequence, in list order. deserialize only appends, so a list that is reused keeps its
 * earlier contents ahead of the decoded ones.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVLanInfoList
  extends Vector
  implements FStruct
{
  public QAsnVLanInfoList() {}
  
  /**
   * Shallow copy: the same QAsnVLanInfo objects are added, and a non-QAsnVLanInfo element in
   * source throws ClassCastException.
   */
  public QAsnVLanInfoList(QAsnVLanInfoList source)
  {
    Enumeration items = source.elements();
    while (items.hasMoreElements()) {
      addElement((QAsnVLanInfo)items.nextElement());
    }
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequenceOf();
    Enumeration items = elements();
    while (items.hasMoreElements()) {
      ((QAsnVLanInfo)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequenceOf();
    // The end test runs before each element, so an empty encoded sequence adds nothing to the
    // list.
    while (!decoder.finishedBy(seqNr))
    {
      QAsnVLanInfo item = new QAsnVLanInfo();
      item.deserialize(decoder);
      addElement(item);
    }
  }
  
  /**
   * Prints a header line, then each element indented by indent + 2 spaces with comma-newline
   * separators, then indent spaces and a closing brace with no newline; an empty list gives only
   * the header and the brace.
   */
  public void print(PrintStream out, int indent)
  {
    boolean firstItem = true;
    out.println("{ -- SEQUENCE OF --");
    Enumeration items = elements();
    while (items.hasMoreElements())
    {
      if (!firstItem) {
        out.println(',');
      }
      firstItem = false;
      for (int i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      ((QAsnVLanInfo)items.nextElement()).print(out, indent + 2);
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
