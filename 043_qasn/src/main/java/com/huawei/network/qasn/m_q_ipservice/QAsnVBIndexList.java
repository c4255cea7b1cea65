package com.huawei.network.qasn.m_q_ipservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Ordered list of QAsnVBIndex items, carried on the wire as a SEQUENCE OF; element order is kept
 * through encode and decode.
 */
public class QAsnVBIndexList
  extends Vector
  implements FStruct
{
  public QAsnVBIndexList() {}
  
  /**
   * Shallow copy: the new list holds the same QAsnVBIndex objects as the source, so changing an
   * item shows in both lists.
   */
  public QAsnVBIndexList(QAsnVBIndexList source)
  {
    Enumeration items = source.elements();
    while (items.hasMoreElements()) {
      addElement((QAsnVBIndex)items.nextElement());
    }
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The number returned here must be passed back to finishedBy to close this same sequence after
    // all items are written.
    int seqNr = encoder.serializeSequenceOf();
    Enumeration items = elements();
    while (items.hasMoreElements()) {
      ((QAsnVBIndex)items.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequenceOf();
    // Reads items until the decoder reports the sequence is closed; an empty sequence adds nothing
    // and leaves the list as it was.
    while (!decoder.finishedBy(seqNr))
    {
      QAsnVBIndex item = new QAsnVBIndex();
      item.deserialize(decoder);
      // Items are appended, so decoding into a list that already has items keeps the old ones
      // ahead of the new.
      addElement(item);
    }
  }
  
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
      ((QAsnVBIndex)items.nextElement()).print(out, indent + 2);
      // Only the last item gets a bare newline; earlier ones end with the comma line printed
      // before the next item.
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
