/*
 * Keeps an ordered list of QAsnAmInfo entries in a Vector and encodes it as a SEQUENCE OF, with
 * each entry serializing itself in list order. Decoding reads entries until the decoder reports
 * the end of the SEQUENCE OF and appends each one. print nests each entry two spaces deeper than
 * the list.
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
public class QAsnAmInfoLst extends Vector implements FStruct {
  public QAsnAmInfoLst() {
    // do nothing
  }

  /**
   * This is a shallow copy: the new list holds the same QAsnAmInfo objects as arg, so a change to
   * an element shows in both lists. An element of another type throws ClassCastException.
   */
  public QAsnAmInfoLst(QAsnAmInfoLst arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((QAsnAmInfo) (e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();)
      ((QAsnAmInfo) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to whatever the list already holds, so call it on an empty list. An encoded empty list
   * adds nothing.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnAmInfo tmp = new QAsnAmInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Entries are separated by "," plus a newline, and the last entry is followed by a newline. An
   * empty list prints only the header line, then indent spaces and "}".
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
      ((QAsnAmInfo) e.nextElement()).print(os, indent + 2);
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
