/*
 * A growable list of QAsnPWInfo records that encodes as a SEQUENCE OF, one element after another,
 * and decodes by reading elements until the decoder reports the end. Elements are stored untyped
 * in the inherited Vector and cast to QAsnPWInfo on every use, so adding any other type makes
 * serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.asnptnnbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWInfoList extends Vector
  implements FStruct
{
  public QAsnPWInfoList()
  {
  }

  /**
   * Makes a shallow copy: the new list holds the same QAsnPWInfo objects as arg, so changing an
   * element through one list changes it in both.
   */
  public QAsnPWInfoList(QAsnPWInfoList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      addElement((QAsnPWInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((QAsnPWInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // finishedBy serves both as the end test and as the loop condition, so an empty encoded list
    // adds nothing. Decoded elements are appended after any the list already holds, since it is
    // not cleared first.
    while (true != dec.finishedBy(seq_of_nr))
    {
      QAsnPWInfo tmp = new QAsnPWInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream out, int indent)
  {
    // nonePrinted puts ",\n" before every element except the first, and the last element is
    // followed by a newline. An empty list prints the header line and then the closing brace.
    boolean nonePrinted = true;
    out.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (false == nonePrinted) {
        out.println(',');
      }
      nonePrinted = false;
      for (int i = 0; i < indent + 2; i++)
      {
        out.print(' ');
      }
      ((QAsnPWInfo)e.nextElement()).print(out, indent + 2);
      if (false == e.hasMoreElements()) {
        out.println();
      }
    }
    for (int k = 0; k < indent; k++)
    {
      out.print(' ');
    }
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream out = new PrintStream(baos);
    print(out);
    out.close();
    return baos.toString();
  }
}
