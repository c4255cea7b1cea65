/*
 * Keeps a growable list of QAsnRoutePolicyRulesInfo elements, encoded as a sequence-of in which
 * each rule serializes itself in turn. Decoding reads rules until the decoder signals the end of
 * the sequence. print and toString render the rules as indented text.
 */
package com.huawei.network.qasn.m_q_ip_routepolicy_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyRulesInfoList
extends Vector
implements FStruct
{
  public QAsnRoutePolicyRulesInfoList()
  {
    super();
  }

  /**
   * Only the list is new; it refers to the same rule objects as arg.
   */
  public QAsnRoutePolicyRulesInfoList(final QAsnRoutePolicyRulesInfoList arg) {
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) this.addElement(
            (QAsnRoutePolicyRulesInfo)e.nextElement());
  }

  /**
   * Serialize the current value and this's descendants.
   */
  public void serialize(final Encoder enc) throws FStruException
  {
int seq_of_nr = enc.serializeSequenceOf();
final Enumeration e = elements();
while (e.hasMoreElements()) ((QAsnRoutePolicyRulesInfo)e.nextElement()).serialize(enc);
enc.finishedBy(seq_of_nr);
  }

  /**
   * Assign a value deserialized from dec to this.
   */
  public void deserialize(final Decoder dec) throws FStruException
  {
int seq_of_nr = dec.deserializeSequenceOf();
// An empty sequence ends the loop before any rule is created, and new rules go after the existing
// contents because the list is not cleared first.
while (!dec.finishedBy(seq_of_nr)) {
  QAsnRoutePolicyRulesInfo tmp = new QAsnRoutePolicyRulesInfo();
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
      // The comma is printed before every element but the first, so none trails the last one; an
      // empty list prints only the header line and the indented brace.
      if (!nonePrinted) os.println(',');
      else nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((QAsnRoutePolicyRulesInfo)e.nextElement()).print(os, indent + 2);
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
