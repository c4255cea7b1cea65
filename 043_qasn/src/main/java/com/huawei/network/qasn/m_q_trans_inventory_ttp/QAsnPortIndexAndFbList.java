/*
 * Keeps an ordered list of QAsnPortIndexAndFb entries for encoding, decoding and printing.
 * serialize writes every entry in list order between serializeSequenceOf and a finishedBy call
 * that takes the number the opening call returned. deserialize creates and decodes entries and
 * appends them until the Decoder reports the sequence finished. print and toString give indented
 * text that includes each entry's own output.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortIndexAndFbList extends Vector implements FStruct {
  public QAsnPortIndexAndFbList() {
    super();
  }

  /**
   * The new list holds the same entry objects as arg, not copies, and any element of another type
   * fails the cast with ClassCastException.
   */
  public QAsnPortIndexAndFbList(final QAsnPortIndexAndFbList arg) {
    super();
    {
      for (Enumeration e = arg.elements(); e.hasMoreElements();) {
        this.addElement((QAsnPortIndexAndFb) e.nextElement());
      }
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    {
      int seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration e = elements(); e.hasMoreElements();) {
        ((QAsnPortIndexAndFb) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
    }
  }

  public void deserialize(Decoder dec) throws FStruException {
    {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Entries are added after whatever the list already contains; decode into an empty list to
      // mirror the encoded data.
      while (!dec.finishedBy(seq_of_nr)) {
        QAsnPortIndexAndFb tmp =
          new QAsnPortIndexAndFb();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (Enumeration e = elements(); e.hasMoreElements(); ) {
        // With one element at indent 4, the output is the header, six spaces and the element, a
        // newline, then four spaces and "}".
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        ((QAsnPortIndexAndFb) e.nextElement()).print(os, indent + 2);
        if (!e.hasMoreElements()) os.println();
      }
      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    }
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
