/*
 * A growable list of QAsnPWkey values that encodes as a SEQUENCE OF by serializing each element in
 * list order, and decodes by reading keys until the decoder reports the end of the sequence.
 * Elements are stored untyped in the inherited Vector and cast to QAsnPWkey wherever they are
 * used, so any other element type throws ClassCastException there.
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

public class QAsnPWkeyList extends Vector
  implements FStruct
{
  public QAsnPWkeyList()
  {
  }

  /**
   * Copies references only, so both lists then hold the same QAsnPWkey objects.
   */
  public QAsnPWkeyList(QAsnPWkeyList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      addElement((QAsnPWkey)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((QAsnPWkey)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Appends to whatever the list already holds; with an empty encoded sequence the loop body
    // never runs.
    while (true != dec.finishedBy(seq_of_nr))
    {
      QAsnPWkey tmp = new QAsnPWkey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream out, int indent)
  {
    // Separates elements with ",\n" and ends the last one with a newline; for example, two keys at
    // indent 0 print as the header, "  {...},", "  {...}" and "}".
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
      ((QAsnPWkey)e.nextElement()).print(out, indent + 2);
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
