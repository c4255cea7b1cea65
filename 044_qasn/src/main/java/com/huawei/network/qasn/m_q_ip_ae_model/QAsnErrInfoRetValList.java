/*
 * Holds a list of QAsnErrInfoRetVal records on top of java.util.Vector and moves it through the
 * fstru Encoder and Decoder as a SEQUENCE OF. serialize opens a sequence-of, writes each element
 * in index order and then closes it. deserialize reads elements until the decoder reports the
 * sequence finished. print and toString render the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * ErrInfoRetValList ::= SEQUENCE OF ErrInfoRetVal
*/
public class QAsnErrInfoRetValList extends java.util.Vector implements FStruct {

  public QAsnErrInfoRetValList() {
  }

  /**
   * Shallow copy: the element references themselves are added, so both lists share the same
   * QAsnErrInfoRetVal objects. An element of any other type throws ClassCastException.
   */
  public QAsnErrInfoRetValList(QAsnErrInfoRetValList other) {
    java.util.Enumeration e = other.elements();
    while (e.hasMoreElements())
      addElement((QAsnErrInfoRetVal)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned by serializeSequenceOf identifies this sequence-of and must be passed to
    // finishedBy, so that nested sequences close in the right order.
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnErrInfoRetVal)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after any the list already holds. With zero encoded elements
    // the loop body never runs.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnErrInfoRetVal tmp = new QAsnErrInfoRetVal();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent)
  {
    // nonePrinted stays 1 until the first element, so ",\n" appears only between elements. For
    // example, two elements at indent 0 print "{ -- SEQUENCE OF --", "  A,", "  B", "}". An empty
    // list prints the header and then "}" on the next line.
    char nonePrinted = 1;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      if (nonePrinted == 0)
        os.println(',');
      nonePrinted = 0;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnErrInfoRetVal)e.nextElement()).print(os, indent + 2);
      if (! e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  /**
   * Renders print(os) into memory using the platform default charset. Closing the PrintStream
   * flushes it before the bytes are read.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
