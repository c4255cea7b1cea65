/*
 * Keeps a growable list of QAsnRoutePolicyNodeInfo elements and encodes it as one sequence-of in
 * which each element writes itself in turn. Decoding appends elements until the decoder reports
 * that the sequence is finished. print lists the elements as indented text, and toString captures
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyNodeInfoList
extends Vector
implements FStruct
{
  public QAsnRoutePolicyNodeInfoList()
  {
    super();
  }

  /**
   * The new list holds the same element objects as arg; the elements themselves are not copied.
   */
  public QAsnRoutePolicyNodeInfoList(final QAsnRoutePolicyNodeInfoList arg) {
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) this.addElement(
            (QAsnRoutePolicyNodeInfo)e.nextElement());
  }

  /**
   * Serialize the current value and this's descendants.
   */
  public void serialize(final Encoder enc) throws FStruException
  {
int seq_of_nr = enc.serializeSequenceOf();
final Enumeration e = elements();
while (e.hasMoreElements()) ((QAsnRoutePolicyNodeInfo)e.nextElement()).serialize(enc);
enc.finishedBy(seq_of_nr);
  }

  /**
   * Assign a value deserialized from dec to this.
   */
  public void deserialize(final Decoder dec) throws FStruException
  {
int seq_of_nr = dec.deserializeSequenceOf();
// finishedBy is checked before each element, so an empty sequence adds nothing; decoded elements
// are appended after any that are already in the list.
while (!dec.finishedBy(seq_of_nr)) {
  QAsnRoutePolicyNodeInfo tmp = new QAsnRoutePolicyNodeInfo();
  tmp.deserialize(dec);
  addElement(tmp);
}
  }

  /** print this to os. */
  public void print(final java.io.PrintStream os, final int indent) {
    int ii;
  boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      // For two elements at indent 0 the output is the header, two spaces, the first element, a
      // comma and line end, two spaces, the second element, a line end, then the brace.
      if (!nonePrinted) os.println(',');
      else nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnRoutePolicyNodeInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /** print this to os. */
  public void print(final java.io.PrintStream os) {
    this.print(os, 0);
  }

  /** output this's string representation. */
  public String toString() {
  java.io.ByteArrayOutputStream baos =
    new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps =
    new java.io.PrintStream(baos);
  this.print(ps);
  ps.close();
  return baos.toString();
  }
}
