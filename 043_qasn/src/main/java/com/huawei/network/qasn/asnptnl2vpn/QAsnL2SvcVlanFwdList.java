/*
 * A Vector of QAsnL2SvcVlanFwd elements that serializes as a sequence-of and deserializes until
 * the decoder signals the end. It prints the elements as an indented list. Each element is cast to
 * QAsnL2SvcVlanFwd by serialize, print and the copy constructor, so no other type may be added.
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

public class QAsnL2SvcVlanFwdList extends Vector
  implements FStruct
{
  public QAsnL2SvcVlanFwdList()
  {
  }

  /**
   * The copy shares arg's element objects rather than duplicating them.
   */
  public QAsnL2SvcVlanFwdList(QAsnL2SvcVlanFwdList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnL2SvcVlanFwd)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnL2SvcVlanFwd)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence-of adds none; decoding
    // appends to existing contents instead of replacing them.
    while (!(dec.finishedBy(seq_of_nr)))
    {
      QAsnL2SvcVlanFwd tmp = new QAsnL2SvcVlanFwd();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A comma and newline come between elements, with a newline after only the last one; an empty
   * list prints "{ -- SEQUENCE OF --" and "}".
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

      ((QAsnL2SvcVlanFwd)e.nextElement()).print(os, indent + 2);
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
