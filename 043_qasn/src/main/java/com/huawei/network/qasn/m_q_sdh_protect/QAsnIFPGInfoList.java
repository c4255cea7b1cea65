/*
 * Keeps a growable list of QAsnIFPGInfo records and converts it as a single sequence-of. serialize
 * opens the sequence, lets each element encode itself in list order and closes it with the
 * returned number. deserialize appends freshly decoded elements until the decoder reports that
 * number finished. print and toString give a readable dump.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFPGInfoList
    extends java.util.Vector
    implements FStruct {
  public QAsnIFPGInfoList() {}

  public QAsnIFPGInfoList(final QAsnIFPGInfoList arg) {
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement( (QAsnIFPGInfo) ( (QAsnIFPGInfo) e.nextElement()));
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();
    final java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ( (QAsnIFPGInfo) ( (QAsnIFPGInfo) e.nextElement())).serialize(
          enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnIFPGInfo tmp = new QAsnIFPGInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(final java.io.PrintStream os, final int indent) {
    boolean nonePrinted = true;

    // Example at indent 0 with two elements: the header line, then the first element indented two
    // spaces and a comma line, then the second element and a newline, then '}'. An empty list
    // prints only the header and '}'.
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
      ( (QAsnIFPGInfo) ( (QAsnIFPGInfo) e.nextElement())).print(os,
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
