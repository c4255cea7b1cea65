/*
 * Keeps QAsnAggPwInfo elements in a java.util.Vector and maps them to a SEQUENCE OF. serialize
 * encodes each element in index order between serializeSequenceOf and finishedBy. deserialize
 * decodes new elements until the decoder reports that sequence finished. print and toString give
 * an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_agg_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * AggPwInfoList ::= SEQUENCE OF AggPwInfo
*/
public class QAsnAggPwInfoList extends java.util.Vector implements FStruct {

  public QAsnAggPwInfoList() {
  }

  /**
   * Shallow copy: the same QAsnAggPwInfo objects end up in both lists, and an element of another
   * type throws ClassCastException.
   */
  public QAsnAggPwInfoList(QAsnAggPwInfoList other) {
    java.util.Enumeration e = other.elements();
    while (e.hasMoreElements())
      addElement((QAsnAggPwInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnAggPwInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Appends to whatever the list already holds; an empty encoded sequence adds nothing.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnAggPwInfo tmp = new QAsnAggPwInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent)
  {
    // The flag suppresses the separator before the first element. For example, three elements
    // print "A,", "B,", "C", each line indented by indent + 2.
    char nonePrinted = 1;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      if (nonePrinted == 0)
        os.println(',');
      nonePrinted = 0;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnAggPwInfo)e.nextElement()).print(os, indent + 2);
      if (! e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  /**
   * print output is buffered in memory, flushed by close, and decoded with the platform default
   * charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
