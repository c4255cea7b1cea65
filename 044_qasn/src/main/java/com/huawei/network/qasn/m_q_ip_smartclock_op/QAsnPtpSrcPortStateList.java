/*
 * Keeps an ordered list of QAsnPtpSrcPortState records in an inherited Vector and encodes it as a
 * sequence-of, handing each element's encoding to the element itself. deserialize appends the
 * decoded elements, and print and toString render them as a nested dump.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtpSrcPortStateList extends Vector
  implements FStruct
{
  public QAsnPtpSrcPortStateList()
  {
  }

  /**
   * Shallow copy: the new list holds the same element objects as arg, so changing an element
   * through one list shows in the other. Any element that is not a QAsnPtpSrcPortState throws
   * ClassCastException.
   */
  public QAsnPtpSrcPortStateList(QAsnPtpSrcPortStateList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnPtpSrcPortState)((QAsnPtpSrcPortState)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnPtpSrcPortState)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each element, so an empty encoded list adds nothing. Decoded
    // items are appended after any elements already held, since the list is not cleared first.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPtpSrcPortState tmp = new QAsnPtpSrcPortState();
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
      // A comma separator goes before every element except the first. After the last element a
      // newline ends the line before the closing brace.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnPtpSrcPortState)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
