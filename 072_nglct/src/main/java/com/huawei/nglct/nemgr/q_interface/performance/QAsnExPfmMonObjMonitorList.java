/*
 * Holds a sequence of QAsnExPfmMonObjMonitor entries and converts it to and from an FStruct
 * SEQUENCE OF, with each entry handling its own encoding, decoding and printing. Entries are kept
 * untyped in the inherited Vector and cast on each pass, so an element of another type causes a
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonObjMonitorList extends Vector implements FStruct {

  public QAsnExPfmMonObjMonitorList () {
    super();
  }

  /**
   * The copy holds the same monitor objects as arg, so a nested monObj changed through one list is
   * seen through the other.
   */
  public QAsnExPfmMonObjMonitorList(QAsnExPfmMonObjMonitorList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement(((QAsnExPfmMonObjMonitor)e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnExPfmMonObjMonitor)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until finishedBy reports the end of this SEQUENCE OF, building a fresh monitor for
    // each element. An empty sequence adds nothing, and any existing contents stay ahead of the
    // new entries.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnExPfmMonObjMonitor tmp = new QAsnExPfmMonObjMonitor();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmMonObjMonitorList --");
    boolean isFirstElement = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!isFirstElement) os.println(',');
      isFirstElement = false;
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      ((QAsnExPfmMonObjMonitor)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
