/*
 * A growable list of state records that is encoded as a sequence-of. serialize writes each element
 * in list order between the sequence-of start and its finishedBy marker. deserialize builds new
 * records until the decoder reports the sequence finished. Elements are stored untyped, so any
 * element that is not a QAsnPwMplsState makes the casts in serialize and print throw
 * ClassCastException.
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

public class QAsnPwMplsStateList extends Vector
  implements FStruct
{
  public QAsnPwMplsStateList()
  {
  }

  /**
   * Adds the same element objects as arg rather than copies, so changes to a record are seen
   * through both lists.
   */
  public QAsnPwMplsStateList(QAsnPwMplsStateList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnPwMplsState)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnPwMplsState)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop test, so an empty encoded sequence adds nothing. Decoded records are
    // appended after any elements the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPwMplsState tmp = new QAsnPwMplsState();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    // A comma goes before every element except the first, and a newline follows only the last one.
    // For an empty list, the opening line is followed directly by the brace at indent.
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      ((QAsnPwMplsState)e.nextElement()).print(os, indent + 2);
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
