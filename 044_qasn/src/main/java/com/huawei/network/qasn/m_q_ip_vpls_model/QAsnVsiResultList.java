/*
 * Keeps QAsnVsiResult entries in a Vector and maps them to an fstru sequence-of. serialize writes
 * each element in list order. deserialize reads elements until the decoder reports the end of the
 * sequence.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVsiResultList extends Vector implements FStruct
{
  public QAsnVsiResultList()
  {
  }
  /**
   * A shallow copy: the same element objects are added, not duplicates. Any element of another
   * type throws ClassCastException.
   */
  public QAsnVsiResultList(QAsnVsiResultList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnVsiResult)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnVsiResult)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
    // elements are appended after any already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnVsiResult tmp = new QAsnVsiResult();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * An empty list prints the opening line, then "}" at indent. Otherwise a comma line separates
   * elements and a newline follows only the last one.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (true) { if (!e.hasMoreElements()) break;
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      ((QAsnVsiResult)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii=0; ii<indent; ++ii) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
