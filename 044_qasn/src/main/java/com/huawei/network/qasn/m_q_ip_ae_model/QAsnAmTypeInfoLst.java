/*
 * Wraps QAsnAmTypeInfo elements in a Vector and frames them as a SEQUENCE OF for the encoder and
 * decoder. Each element handles its own fields, while the list supplies only ordering and the
 * enclosing sequence. Decoding keeps reading elements until the decoder reports the sequence is
 * complete.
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
public class QAsnAmTypeInfoLst extends Vector implements FStruct {
  public QAsnAmTypeInfoLst() {
    // do nothing
  }

  /**
   * Only the container is copied: both lists point at the same QAsnAmInfo-type element objects. A
   * wrong element type raises ClassCastException.
   */
  public QAsnAmTypeInfoLst(QAsnAmTypeInfoLst arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((QAsnAmTypeInfo) (e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements();)
      ((QAsnAmTypeInfo) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Builds one new QAsnAmTypeInfo per encoded element and adds it at the end of the list. Any
   * elements already present are kept.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnAmTypeInfo tmp = new QAsnAmTypeInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Elements are printed two spaces deeper than the list's own indent. A comma separates
   * consecutive elements, and a newline precedes the closing brace only when at least one element
   * was printed.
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
      ((QAsnAmTypeInfo) e.nextElement()).print(os, indent + 2);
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
