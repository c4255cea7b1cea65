/*
 * Keeps QAsnMEPModel elements in a Vector and converts them to and from an ASN.1 SEQUENCE OF. Each
 * element encodes and decodes itself in list order between opening and closing the sequence, and
 * print and toString give an indented dump of all of them.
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

/**
 * Definition of the ASN.1 SEQUENCE OF type QAsnMEPModelList.
 */
public class QAsnMEPModelList extends Vector implements FStruct
{

  // CHECKSTYLE:OFF
  public QAsnMEPModelList() {}

  /**
   * Adds the element objects of roTarget directly, so the two lists share them; an element that is
   * not a QAsnMEPModel throws ClassCastException.
   */
  public QAsnMEPModelList(QAsnMEPModelList roTarget)
  {
    Enumeration roElementEnum = roTarget.elements();

    while (roElementEnum.hasMoreElements())
    {
      addElement((QAsnMEPModel) roElementEnum.nextElement());
    }
  }

  public void serialize(Encoder roEncoder) throws FStruException
  {
    // Keep the returned number: finishedBy uses it to close exactly this sequence.
    int iSequenceOf_nr = roEncoder.serializeSequenceOf();

    Enumeration roElementEnum = elements();

    while (roElementEnum.hasMoreElements())
    {
      ((QAsnMEPModel) roElementEnum.nextElement()).serialize(roEncoder);
    }

    roEncoder.finishedBy(iSequenceOf_nr);
  }

  public void deserialize(Decoder roDecoder) throws FStruException
  {
    int iSequenceOf_nr = roDecoder.deserializeSequenceOf();

    // A new QAsnMEPModel is decoded per item and appended to any elements already present; nothing
    // is added for an empty sequence.
    while (!roDecoder.finishedBy(iSequenceOf_nr))
    {
      QAsnMEPModel roTmpItem = new QAsnMEPModel();
      roTmpItem.deserialize(roDecoder);
      addElement(roTmpItem);
    }
  }

  public void print(PrintStream roPrintStream, int iIndentOffset)
  {
    boolean bFirst = true;
    roPrintStream.println("{ -- SEQUENCE OF --");

    Enumeration roElementEnum = elements();

    while (roElementEnum.hasMoreElements())
    {
      if (!bFirst)
      {
        roPrintStream.println(',');
      }
      bFirst = false;
      for (int ii = 0; ii < iIndentOffset + 2; ii++)
      {
        roPrintStream.print(' ');
      }

      ((QAsnMEPModel) roElementEnum.nextElement()).print(roPrintStream, iIndentOffset + 2);
      // A bare newline follows only the last element; earlier elements end with the ',' line
      // printed before the next one. An empty list prints the header and then '}' after the
      // indent.
      if (!roElementEnum.hasMoreElements())
      {
        roPrintStream.println();
      }
    }

    for (int ii = 0; ii < iIndentOffset; ii++)
    {
      roPrintStream.print(' ');
    }

    roPrintStream.print('}');
  }

  public void print(PrintStream roPrintStream)
  {
    print(roPrintStream, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream roByteArrayOutputStream = new ByteArrayOutputStream();
    PrintStream roPrintStream = new PrintStream(roByteArrayOutputStream);

    print(roPrintStream);

    // Closing flushes buffered output so the string holds the whole dump, decoded with the
    // platform default charset.
    roPrintStream.close();

    return roByteArrayOutputStream.toString();
  }
  // CHECKSTYLE:ON

}
