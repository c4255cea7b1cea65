/*
 * Holds an ordered list of QAsnOTNPortInfo elements, converts it to and from the fstru encoding as
 * a sequence-of, and prints it as indented text. serialize opens a sequence-of, writes each
 * element in Vector order, then closes it with the number that the opener returned. deserialize
 * does the reverse, reading elements until the decoder reports that the sequence is finished.
 * print hands the text of each element to that element's own print.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnOTNPortInfoList extends Vector
      implements FStruct {
  public QAsnOTNPortInfoList() {
  }

  /**
   * Copies references only, so the new list shares the same element objects as arg. An element
   * that is not a QAsnOTNPortInfo makes the cast throw ClassCastException.
   */
  public QAsnOTNPortInfoList(QAsnOTNPortInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnOTNPortInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
        throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnOTNPortInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
        throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnOTNPortInfo tmp = new QAsnOTNPortInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnOTNPortInfoList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnOTNPortInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
