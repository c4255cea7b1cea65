/*
 * A Vector of QAsnL2SvcUni elements that encodes itself as a sequence-of, decodes elements until
 * the decoder reports the sequence-of finished, and prints them as an indented list. Every element
 * must be a QAsnL2SvcUni, because serialize, print and the copy constructor cast each one.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2SvcUniList extends Vector
  implements FStruct
{
  public QAsnL2SvcUniList()
  {
  }

  /**
   * Adds arg's element objects themselves, so both lists share the same QAsnL2SvcUni instances.
   */
  public QAsnL2SvcUniList(QAsnL2SvcUniList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnL2SvcUni)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnL2SvcUni)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each element, so an empty sequence-of adds nothing; decoded
    // elements are appended after any already in the list.
    while (!(dec.finishedBy(seq_of_nr)))
    {
      QAsnL2SvcUni tmp = new QAsnL2SvcUni();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma and a newline, and only the last element is followed by a
   * newline; an empty list prints the header line and then "}".
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!(nonePrinted))
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');

      ((QAsnL2SvcUni)e.nextElement()).print(os, indent + 2);
      if (!(e.hasMoreElements()))
        os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
