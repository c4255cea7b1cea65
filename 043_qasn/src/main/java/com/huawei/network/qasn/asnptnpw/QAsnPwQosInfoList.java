/*
 * A growable list of QoS records that is encoded as a sequence-of. serialize writes the elements
 * in list order, and deserialize appends a new record for each encoded one until the decoder
 * reports the sequence finished. Elements are stored untyped, and serialize and print cast each
 * one to QAsnPwQosInfo.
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

public class QAsnPwQosInfoList extends Vector
  implements FStruct
{
  public QAsnPwQosInfoList()
  {
  }

  /**
   * Copies the references only, so both lists hold the same QAsnPwQosInfo objects.
   */
  public QAsnPwQosInfoList(QAsnPwQosInfoList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnPwQosInfo)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnPwQosInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // An empty encoded sequence ends the loop at once. Existing elements are kept, and decoded
    // ones are added after them.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPwQosInfo tmp = new QAsnPwQosInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    // Uses nonePrinted to put a comma between elements and a newline only after the last one.
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      ((QAsnPwQosInfo)e.nextElement()).print(os, indent + 2);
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
