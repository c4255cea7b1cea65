/*
 * Holds QAsnSNCInfo records in a java.util.Vector and encodes them as a SEQUENCE OF. serialize
 * writes every element between opening and closing one sequence-of. deserialize keeps building and
 * decoding new QAsnSNCInfo objects until the decoder says the sequence is done. print nests each
 * element at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * SNCInfoList ::= SEQUENCE OF SNCInfo
*/
public class QAsnSNCInfoList extends java.util.Vector implements FStruct {

  public QAsnSNCInfoList() {
  }

  /**
   * Element references are shared with the source list, not copied; a non-QAsnSNCInfo element
   * throws ClassCastException.
   */
  public QAsnSNCInfoList(QAsnSNCInfoList other) {
    java.util.Enumeration e = other.elements();
    while (e.hasMoreElements())
      addElement((QAsnSNCInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnSNCInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass decodes into a fresh QAsnSNCInfo, so its optional address starts as null. Results
    // are appended after existing contents.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnSNCInfo tmp = new QAsnSNCInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent)
  {
    // Commas go between elements only, and a newline follows the last one. For example, one
    // element at indent 2 prints "{ -- SEQUENCE OF --", "    X", "  }".
    char nonePrinted = 1;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      if (nonePrinted == 0)
        os.println(',');
      nonePrinted = 0;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnSNCInfo)e.nextElement()).print(os, indent + 2);
      if (! e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  /**
   * Captures print output in memory; close flushes the stream before the buffer is converted with
   * the default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
