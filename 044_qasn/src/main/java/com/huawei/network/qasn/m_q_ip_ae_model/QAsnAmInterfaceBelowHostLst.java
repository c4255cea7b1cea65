/*
 * Holds an ordered list of QAsnAmInterfaceBelowHost records and encodes it as a SEQUENCE OF. Each
 * record writes its host name and nested info list within that sequence. Decoding builds a fresh
 * record for each encoded element until the decoder signals the end, and printing nests every
 * record two spaces deeper than the list.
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
public class QAsnAmInterfaceBelowHostLst extends Vector implements
    FStruct {
  public QAsnAmInterfaceBelowHostLst() {
    // do nothing
  }

  /**
   * The copy shares its record objects with arg, so edits to a record's fields show through both
   * lists. Only the Vector itself is new.
   */
  public QAsnAmInterfaceBelowHostLst(QAsnAmInterfaceBelowHostLst arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((QAsnAmInterfaceBelowHost) (e.nextElement()));
  }

  /**
   * Records are written in Vector order. An empty list makes only the serializeSequenceOf and
   * finishedBy calls.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();)
      ((QAsnAmInterfaceBelowHost) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Each pass makes a new record and lets it read its own fields. New records are appended after
   * any existing ones, because nothing clears the list first.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnAmInterfaceBelowHost tmp = new QAsnAmInterfaceBelowHost();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Puts a comma between records and a newline after the last one. Each record receives indent+2,
   * so its own fields land at indent+4.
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
      ((QAsnAmInterfaceBelowHost) e.nextElement()).print(os, indent + 2);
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
