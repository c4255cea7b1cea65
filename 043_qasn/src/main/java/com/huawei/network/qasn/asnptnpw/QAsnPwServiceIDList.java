/*
 * A growable list of service identifiers that is encoded as a sequence-of. The elements are
 * written in list order and read back one QAsnPwServiceID at a time until the decoder reports the
 * end of the sequence. Casts in serialize and print require every element to be a QAsnPwServiceID.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwServiceIDList extends Vector
  implements FStruct
{
  public QAsnPwServiceIDList()
  {
  }

  /**
   * Adds arg's element objects themselves, so the two lists share the identifiers.
   */
  public QAsnPwServiceIDList(QAsnPwServiceIDList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnPwServiceID)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnPwServiceID)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop stops as soon as finishedBy is true, so an empty sequence yields no elements.
    // Decoded elements are appended to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPwServiceID tmp = new QAsnPwServiceID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    // Separators: a comma before each element after the first, and a newline after the last. An
    // empty list prints only the opening line and the brace.
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      ((QAsnPwServiceID)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
