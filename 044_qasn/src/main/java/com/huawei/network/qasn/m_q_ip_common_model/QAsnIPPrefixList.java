/*
 * Keeps QAsnIPPrefix entries in a Vector and encodes them as a sequence-of, with each entry
 * writing its own sequence in list order. deserialize reads entries until the decoder reports the
 * sequence finished. print lays the entries out one per indented block.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPPrefixList extends Vector
  implements FStruct
{
  public QAsnIPPrefixList()
  {
  }

  /**
   * Adds the very same element objects, not copies, so a change to an entry shows in both lists.
   */
  public QAsnIPPrefixList(QAsnIPPrefixList other)
  {
    Enumeration elems = other.elements();
    while (elems.hasMoreElements())
    {
      QAsnIPPrefix prefix = (QAsnIPPrefix)elems.nextElement();
      addElement(prefix);
    }
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequenceOf();
    Enumeration elems = elements();
    while (elems.hasMoreElements())
    {
      QAsnIPPrefix prefix = (QAsnIPPrefix)elems.nextElement();
      prefix.serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequenceOf();
    // finishedBy is the loop test here, so it is checked before every entry, and an empty sequence
    // adds nothing. New entries are appended after the existing contents; the list is not cleared
    // first.
    while (!decoder.finishedBy(seqNr))
    {
      QAsnIPPrefix prefix = new QAsnIPPrefix();
      prefix.deserialize(decoder);
      addElement(prefix);
    }
  }

  public void print(PrintStream out, int indent)
  {
    boolean nonePrinted = true;
    out.println("{ -- SEQUENCE OF --");
    Enumeration elems = elements();
    while (elems.hasMoreElements())
    {
      // A comma ends every entry but the last, which gets a bare newline instead. Two entries at
      // indent 0 print as the header line, "  {...},", "  {...}", then "}". An empty list prints
      // only the header and "}".
      if (!nonePrinted)
        out.println(',');
      nonePrinted = false;
      for (int j = 0; j < indent + 2; j++)
        out.print(' ');
      QAsnIPPrefix prefix = (QAsnIPPrefix)elems.nextElement();
      prefix.print(out, indent + 2);
      if (!elems.hasMoreElements())
        out.println();
    }
    for (int k = 0; k < indent; k++)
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
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    String text = buffer.toString();
    return text;
  }
}
