/*
 * Stores QAsnAmTypeBelowSNC entries in a Vector and writes them as a SEQUENCE OF, delegating each
 * element's encoding, decoding and printing to the entry itself. The list only frames the
 * elements: it opens and closes the SEQUENCE OF and walks the entries in order. The text form
 * wraps the entries in braces with per-level indentation.
 */
package com.huawei.network.qasn.m_q_ip_ae_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF
 */
public class QAsnAmTypeBelowSNCLst extends Vector implements FStruct {
  public QAsnAmTypeBelowSNCLst() {
    // do nothing
  }

  /**
   * The new list refers to the same entry objects as arg and does not duplicate them. A foreign
   * element type fails the cast with ClassCastException.
   */
  public QAsnAmTypeBelowSNCLst(QAsnAmTypeBelowSNCLst arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((QAsnAmTypeBelowSNC) (e.nextElement()));
  }

  /**
   * The output order of the entries equals their Vector order, and a reader rebuilds them in that
   * order.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();)
      ((QAsnAmTypeBelowSNC) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * The decoder's finishedBy result ends the loop. Entries are appended, so existing contents stay
   * in front of the decoded ones.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnAmTypeBelowSNC tmp = new QAsnAmTypeBelowSNC();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * For a two-entry list at indent 0, the output is the header, two spaces, the first entry, ",",
   * two spaces, the second entry, a newline, then "}".
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements();) {
      if (nonePrinted == false)
        os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnAmTypeBelowSNC) e.nextElement()).print(os, indent + 2);
      if (e.hasMoreElements() == false)
        os.println();
    }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
