/*
 * Holds QAsnAmVerBelowType records, each pairing a type string with its own host list, and encodes
 * them as a SEQUENCE OF. Every record serializes and deserializes itself, so the list only
 * brackets the records and keeps their order. Printing indents every record two spaces past the
 * list.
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
public class QAsnAmVerBelowTypeLst extends Vector implements FStruct {
  public QAsnAmVerBelowTypeLst() {
    // do nothing
  }

  /**
   * The copied list refers to the same records as arg, so a change to a record's type string or
   * host list appears in both.
   */
  public QAsnAmVerBelowTypeLst(QAsnAmVerBelowTypeLst arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((QAsnAmVerBelowType) (e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();)
      ((QAsnAmVerBelowType) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * A new record is made for each encoded element until finishedBy reports the end. Records are
   * added after any already present.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnAmVerBelowType tmp = new QAsnAmVerBelowType();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * A comma goes between records and a newline after the last one. An empty list prints the header
   * line, indent spaces and "}".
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
      ((QAsnAmVerBelowType) e.nextElement()).print(os, indent + 2);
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
