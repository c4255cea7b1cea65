/*
 * Keeps a sequence of QAsnExPfmMonObjState entries and encodes, decodes and prints it as an
 * FStruct SEQUENCE OF, passing each entry to its own methods in order. Entries sit untyped in the
 * inherited Vector and are cast on every pass.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonObjStateList extends Vector implements FStruct {

  public QAsnExPfmMonObjStateList() {
    super();
  }

  /**
   * After copying, both lists point at the same state objects.
   */
  public QAsnExPfmMonObjStateList(QAsnExPfmMonObjStateList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement(((QAsnExPfmMonObjState)e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnExPfmMonObjState)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnExPfmMonObjState tmp = new QAsnExPfmMonObjState();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  /**
   * indent shifts only the element lines and the closing brace. The two header lines always start
   * at column zero, even when this list is printed inside another structure.
   */
  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmMonObjStateList --");
    boolean isFirstElement = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!isFirstElement) os.println(',');
      isFirstElement = false;
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      ((QAsnExPfmMonObjState)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
