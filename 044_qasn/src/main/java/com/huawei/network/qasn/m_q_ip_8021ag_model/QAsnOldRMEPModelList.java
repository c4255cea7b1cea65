/*
 * Keeps an ordered Vector of QAsnOldRMEPModel records and encodes it as a sequence-of, with each
 * item encoded in turn in list order. Decoding appends each decoded item to the end of this list.
 * print renders the items between braces, separated by commas.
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

public class QAsnOldRMEPModelList
  extends Vector
  implements FStruct
{
  public QAsnOldRMEPModelList() {}
  
  /**
   * This is a shallow copy: the same item objects are added, so a change to an item shows in both
   * lists.
   */
  public QAsnOldRMEPModelList(QAsnOldRMEPModelList source)
  {
    Enumeration elements = source.elements();
    while (elements.hasMoreElements())
    {
      QAsnOldRMEPModel item = (QAsnOldRMEPModel)elements.nextElement();
      addElement((QAsnOldRMEPModel)item);
    }
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqOfNr = encoder.serializeSequenceOf();
    
    Enumeration elements = elements();
    while (elements.hasMoreElements()) {
      ((QAsnOldRMEPModel)elements.nextElement()).serialize(encoder);
    }
    encoder.finishedBy(seqOfNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqOfNr = decoder.deserializeSequenceOf();
    // finishedBy is the loop test here, and items are read until it reports true for the marker.
    // Entries already in the list stay, so decoding into a non-empty list appends to it.
    while (!decoder.finishedBy(seqOfNr))
    {
      QAsnOldRMEPModel item = new QAsnOldRMEPModel();
      item.deserialize(decoder);
      addElement(item);
    }
  }
  
  /**
   * Each item starts on its own line, indented by indent plus 2. Every item after the first is
   * preceded by a comma and a newline, and only the last item gets a bare newline. An empty list
   * prints the header line followed directly by the closing brace.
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
      QAsnOldRMEPModel item = (QAsnOldRMEPModel)elements.nextElement();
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
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
