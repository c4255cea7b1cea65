/*
 * Keeps QAsnMDBase elements in a Vector and converts them to and from an ASN.1 SEQUENCE OF.
 * serialize opens the sequence, lets each element encode itself in list order and closes it.
 * deserialize reads elements until the decoder reports the sequence done. print and toString give
 * an indented text dump.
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
 * Definition of the ASN.1 SEQUENCE OF type QAsnMDBaseList.
 */
public class QAsnMDBaseList extends Vector implements FStruct
{

  // CHECKSTYLE:OFF
  public QAsnMDBaseList() {}

  /**
   * Adds the same element objects held by roTarget, not new copies, so a change to an element
   * shows in both lists; any element that is not a QAsnMDBase throws ClassCastException.
   */
  public QAsnMDBaseList(QAsnMDBaseList roTarget)
  {
    Enumeration roElementEnum = roTarget.elements();

    while (roElementEnum.hasMoreElements())
    {
      addElement((QAsnMDBase) roElementEnum.nextElement());
    }
  }

  public void serialize(Encoder roEncoder) throws FStruException
  {
    // The number returned when the sequence is opened must be passed to finishedBy below to close
    // this same sequence.
    int iSequenceOf_nr = roEncoder.serializeSequenceOf();

    Enumeration roElementEnum = elements();

    while (roElementEnum.hasMoreElements())
    {
      ((QAsnMDBase) roElementEnum.nextElement()).serialize(roEncoder);
    }

    roEncoder.finishedBy(iSequenceOf_nr);
  }

  public void deserialize(Decoder roDecoder) throws FStruException
  {
    int iSequenceOf_nr = roDecoder.deserializeSequenceOf();

    // Appends to whatever the list already holds; an empty encoded sequence adds nothing.
    while (!roDecoder.finishedBy(iSequenceOf_nr))
    {
      QAsnMDBase roTmpItem = new QAsnMDBase();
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

      ((QAsnMDBase) roElementEnum.nextElement()).print(roPrintStream, iIndentOffset + 2);
      // Only the last element gets a newline here; earlier ones end with the ',' line printed
      // before the next one. Two elements at offset 0 give the header, '  a,', '  b', then '}'; an
      // empty list gives just the header line and '}'.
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

    // Closing flushes the stream before the bytes are read back as text in the platform default
    // charset.
    roPrintStream.close();

    return roByteArrayOutputStream.toString();
  }
  // CHECKSTYLE:ON

}
