/*
 * Maintains an ordered list of QAsnIFPGState entries and encodes it as one sequence-of in which
 * every entry serializes itself. Decoding creates one fresh entry per element, appending each to
 * this list, until the decoder marks the sequence number from deserializeSequenceOf finished. The
 * printing methods produce an indented dump, and toString returns it as text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFPGStateList
    extends java.util.Vector
    implements FStruct {
  public QAsnIFPGStateList() {}

  public QAsnIFPGStateList(final QAsnIFPGStateList arg) {
    // The new list references the same QAsnIFPGState objects as arg; no entry is duplicated.
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (QAsnIFPGState) ( (QAsnIFPGState) e.nextElement()));
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ( (QAsnIFPGState) ( (QAsnIFPGState) e.nextElement())).serialize(
          enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnIFPGState tmp = new QAsnIFPGState();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(final java.io.PrintStream os, final int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ( (QAsnIFPGState) ( (QAsnIFPGState) e.nextElement())).print(os,
          indent + 2);
      // Only the last element gets a plain newline; earlier ones get theirs from the comma line
      // printed before the next element, so separators never trail.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
