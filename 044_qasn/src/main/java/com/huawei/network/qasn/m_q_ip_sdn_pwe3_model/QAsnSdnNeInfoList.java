/*
 * Ordered list of QAsnSdnNeInfo records built on Vector, encoded as a sequence-of in which each
 * element serializes itself in list order. deserialize reads records until the decoder reports the
 * sequence finished, and print and toString give a bracketed dump with the records separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnNeInfoList extends Vector
  implements FStruct
{
  public QAsnSdnNeInfoList()
  {
  }

  /**
   * Copies element references only, so both lists share the same QAsnSdnNeInfo objects; an element
   * of another type makes the cast throw ClassCastException.
   */
  public QAsnSdnNeInfoList(QAsnSdnNeInfoList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnSdnNeInfo)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      QAsnSdnNeInfo el = (QAsnSdnNeInfo)e.nextElement();
      el.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the end test, so an empty sequence adds nothing; decoded records are appended
    // after any already held.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSdnNeInfo tmp = new QAsnSdnNeInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma goes before every record except the first, and a newline follows the last one.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');

      ((QAsnSdnNeInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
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
