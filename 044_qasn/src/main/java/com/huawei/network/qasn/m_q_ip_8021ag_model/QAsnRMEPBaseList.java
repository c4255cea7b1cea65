/*
 * Keeps an ordered Vector of QAsnMEPBase items and encodes it as a sequence-of, writing each item
 * in list order. Decoding builds a new item for each encoded element and appends it. print lists
 * the items between braces, comma-separated and indented.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRMEPBaseList
  extends Vector
  implements FStruct
{
  public QAsnRMEPBaseList() {}
  
  /**
   * The copy adds the same item references, so both lists share their items.
   */
  public QAsnRMEPBaseList(QAsnRMEPBaseList source)
  {
    Enumeration elements = source.elements();
    while (elements.hasMoreElements())
    {
      QAsnMEPBase item = (QAsnMEPBase)elements.nextElement();
      addElement((QAsnMEPBase)item);
    }
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqOfNr = encoder.serializeSequenceOf();
    
    Enumeration elements = elements();
    while (elements.hasMoreElements()) {
      ((QAsnMEPBase)elements.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();
    // The loop runs until finishedBy reports that the sequence-of marker is done. Existing entries
    // stay in front of the decoded ones.
    while (!decoder.finishedBy(seqOfNr))
    {
      QAsnMEPBase item = new QAsnMEPBase();
      item.deserialize(decoder);
      addElement(item);
    }
  }
  
  /**
   * Items go on separate lines at indent plus 2, and each item after the first is preceded by a
   * comma. The last item is followed by a newline. An empty list prints only the header line and
   * the closing brace.
   */
  public void print(PrintStream out, int indent)
  {
    boolean isFirst = true;
    int i = 0;
    out.println("{ -- SEQUENCE OF --");
    Enumeration elements = elements();
    while (elements.hasMoreElements())
    {
      if (!isFirst) {
        out.println(',');
      }
      isFirst = false;
      for (i = 0; i < indent + 2; i++) {
        out.print(' ');
      }
      QAsnMEPBase item = (QAsnMEPBase)elements.nextElement();
      item.print(out, indent + 2);
      if (!elements.hasMoreElements()) {
        out.println();
      }
    }
    for (i = 0; i < indent; i++) {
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
    // toString reuses print at indent 0 through an in-memory stream and returns the result using
    // the platform default charset.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
