/*
 * Keeps an ordered Vector of QAsnCommonResult entries and encodes it as a SEQUENCE OF, each entry
 * writing its own SEQUENCE inside. Decoding builds fresh entries until the decoder reports the
 * SEQUENCE OF finished, so the element count comes from the encoded data, not from a stored
 * length.
 */
package com.huawei.network.qasn.m_q_nmlpfm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCommonResultList extends Vector
  implements FStruct
{
  public QAsnCommonResultList()
  {
  }

  /**
   * Adds the same element objects as arg, so both lists share entries; the cast throws
   * ClassCastException if arg holds anything else.
   */
  public QAsnCommonResultList(QAsnCommonResultList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) addElement((QAsnCommonResult)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnCommonResult)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop's end test, so an empty encoded list yields no elements; entries are
    // appended, so decoding into a non-empty list keeps the old ones first.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnCommonResult tmp = new QAsnCommonResult();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Entries are separated by a comma and newline, and only the last is followed by a bare newline;
   * with no entries only the header line and closing brace are printed.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnCommonResult)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println(); 
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
