/*
 * Keeps an ordered list of shelf records on top of a raw Vector and encodes it as a sequence-of
 * whose elements are the records' own encodings. Elements are cast to QAsnShelfRecord when read,
 * so any other object added through the Vector methods fails with ClassCastException during copy,
 * serialize or print.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**======================================================================================================================
 * ShelfInfo-RecordList
**/

public class QAsnShelfRecordList extends Vector implements FStruct {
  public QAsnShelfRecordList() {
  }

  /**
   * Shallow copy: the new list holds the same record objects as arg, not copies of them.
   */
  public QAsnShelfRecordList(final QAsnShelfRecordList arg) {
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnShelfRecord) e.nextElement());
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnShelfRecord) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Decodes records one at a time until finishedBy reports that the sequence-of has ended,
   * appending each record to this list. Existing elements are kept, so decoding into a non-empty
   * list adds to it. An empty encoded list adds nothing.
   */
  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      final QAsnShelfRecord tmp =
          new QAsnShelfRecord();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Separates elements with a comma and a line break and ends the last one with a plain line
   * break. For an empty list it prints only the header line and the closing brace at indent
   * spaces.
   */
  public void print(final PrintStream os, final int indent) {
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
      ((QAsnShelfRecord) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
