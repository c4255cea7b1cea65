/*
 * Holds an ordered list of QAsnXCInfo records in a raw Vector. It encodes the list as a SEQUENCE
 * OF, each element through its own serialize and deserialize, or prints it as an indented block.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCInfoList extends Vector implements FStruct {

  public QAsnXCInfoList() {
  }

  /**
   * Adds the same element references as arg rather than copies; an element that is not a
   * QAsnXCInfo throws ClassCastException at the cast.
   */
  public QAsnXCInfoList(QAsnXCInfoList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement((QAsnXCInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // Elements are written in Vector order between this open and the matching finishedBy.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((QAsnXCInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is polled before each element and returns true at the end of the list. Decoded
    // elements are appended after any already held, since the list is not cleared first.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnXCInfo tmp = new QAsnXCInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // A comma line goes before every element but the first, and a newline after the last; an empty
    // list prints only the header line and the closing brace.
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnXCInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
