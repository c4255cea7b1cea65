/*
 * Holds an ordered, growable list of QAsnIFPGBaseInfo records and moves it to and from an encoder
 * or decoder as one sequence-of, with each element handling its own encoding. serialize brackets
 * the elements between serializeSequenceOf and finishedBy, using the number the first call
 * returned. deserialize reads elements until the decoder reports that numbered sequence finished.
 * print renders an indented text form, and toString captures that form as a string.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFPGBaseInfoList
    extends java.util.Vector
    implements FStruct {
  public QAsnIFPGBaseInfoList() {}

  public QAsnIFPGBaseInfoList(final QAsnIFPGBaseInfoList arg) {
    // Shallow copy: the same element objects are added, so a change to an element shows in both
    // lists.
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (QAsnIFPGBaseInfo) ( (QAsnIFPGBaseInfo) e.nextElement()));
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ( (QAsnIFPGBaseInfo) ( (QAsnIFPGBaseInfo) e.nextElement())).serialize(
          enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    // Stops only when the decoder says the sequence is done; an empty encoded list adds nothing,
    // and elements already in the list stay in place.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnIFPGBaseInfo tmp = new QAsnIFPGBaseInfo();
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
      ( (QAsnIFPGBaseInfo) ( (QAsnIFPGBaseInfo) e.nextElement())).print(os,
          indent + 2);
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
