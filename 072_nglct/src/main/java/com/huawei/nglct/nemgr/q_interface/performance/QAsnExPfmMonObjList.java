/*
 * Holds a sequence of QAsnExPfmMonObj records and encodes, decodes and prints it as an FStruct
 * SEQUENCE OF, calling each element's own methods in list order. Elements live untyped in the
 * inherited Vector and are cast on each pass.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonObjList extends Vector implements FStruct {

  public QAsnExPfmMonObjList () {
    super();
  }

  /**
   * The new list shares its element objects with arg instead of copying them.
   */
  public QAsnExPfmMonObjList(QAsnExPfmMonObjList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement(((QAsnExPfmMonObj)e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnExPfmMonObj)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnExPfmMonObj tmp = new QAsnExPfmMonObj();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  /**
   * Every element after the first is preceded by a comma line, and a newline follows only the last
   * one. With two elements at indent 0 the output is the header, the "{" line, element one after
   * two spaces, ",", element two after two spaces, a newline, then "}". For an empty list "}"
   * follows the "{" line directly.
   */
  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmMonObjList --");
    boolean isFirstElement = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!isFirstElement) os.println(',');
      isFirstElement = false;
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      ((QAsnExPfmMonObj)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
