/*
 * A Vector of QAsnL2SvcUniQos elements encoded as a sequence-of. Decoding reads elements until
 * finishedBy reports the end, and print renders the elements as an indented list. serialize, print
 * and the copy constructor cast each element, so only QAsnL2SvcUniQos objects may be stored.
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

public class QAsnL2SvcUniQosList extends Vector
  implements FStruct
{
  public QAsnL2SvcUniQosList()
  {
  }

  /**
   * Copies references only, so the new list and arg hold the same element objects.
   */
  public QAsnL2SvcUniQosList(QAsnL2SvcUniQosList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnL2SvcUniQos)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnL2SvcUniQos)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end check comes before each read, so an empty sequence-of yields no elements; new
    // elements are appended to whatever the list already holds.
    while (!(dec.finishedBy(seq_of_nr)))
    {
      QAsnL2SvcUniQos tmp = new QAsnL2SvcUniQos();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * nonePrinted puts a comma and newline before every element except the first; a newline follows
   * only the last element, and an empty list prints just the header and "}".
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

      ((QAsnL2SvcUniQos)e.nextElement()).print(os, indent + 2);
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
