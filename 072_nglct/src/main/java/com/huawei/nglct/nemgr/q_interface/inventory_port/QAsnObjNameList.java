/*
 * Holds an ordered list of QAsnObjName pairs and moves it to and from the fstru encoding as a
 * sequence-of. QAsnObjName encodes each element itself; the list also prints as indented text.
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
public class QAsnObjNameList extends Vector
      implements FStruct {
  public QAsnObjNameList() {
  }

  /**
   * The copy shares element objects with arg rather than cloning them.
   */
  public QAsnObjNameList(QAsnObjNameList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnObjName)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
        throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnObjName)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
        throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Appends to whatever the list already holds, reading one QAsnObjName per pass until the
    // decoder reports that the sequence opened above is finished. An empty encoded sequence adds
    // nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnObjName tmp = new QAsnObjName();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnObjNameList --");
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
      ((QAsnObjName)e.nextElement()).print(os, indent + 2);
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
