/*
 * A Vector of QAsnPortSFPInfo elements encoded as a sequence-of. serialize writes each element in
 * Vector order, and deserialize appends decoded elements until finishedBy reports the end. print
 * lists the elements separated by commas.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortSFPInfoList extends Vector implements FStruct {

  /**
   * Adds arg's element objects themselves, not copies, so both lists share the same
   * QAsnPortSFPInfo instances; an element of any other type throws ClassCastException.
   */
  public QAsnPortSFPInfoList(QAsnPortSFPInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnPortSFPInfo) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnPortSFPInfo) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // finishedBy doubles as the loop test. An empty encoded list ends before any element, and
    // decoded elements are added after any already in this Vector.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnPortSFPInfo tmp = new QAsnPortSFPInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnPortSFPInfoList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      ((QAsnPortSFPInfo) e.nextElement()).print(os, indent+2);
      // A newline follows only the last element; an empty list prints the header and then the
      // closing brace with no element lines.
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnPortSFPInfoList() {
  }
}
