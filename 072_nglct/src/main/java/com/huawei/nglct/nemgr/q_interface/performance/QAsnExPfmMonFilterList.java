/*
 * Holds an ordered sequence of QAsnExPfmMonFilter records and converts it to and from the FStruct
 * encoding as a SEQUENCE OF. Each element does its own serialize, deserialize and print. Elements
 * are stored untyped in the inherited Vector and cast on every pass, so any other kind of object
 * added to the list causes a ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonFilterList extends Vector implements FStruct {

  public QAsnExPfmMonFilterList () {
    super();
  }

  /**
   * The new list holds the same filter objects as arg, not copies, so a change made to an element
   * through either list shows in both.
   */
  public QAsnExPfmMonFilterList(QAsnExPfmMonFilterList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement(((QAsnExPfmMonFilter)e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {

    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnExPfmMonFilter)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_of_nr = dec.deserializeSequenceOf();
    // Elements are appended without clearing the list first, so a list that already has contents
    // keeps them ahead of the decoded ones.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnExPfmMonFilter tmp = new QAsnExPfmMonFilter();
      tmp.deserialize(dec);
      addElement(tmp);
    }

  }

  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmMonFilterList --");
    boolean isFirstElement = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!isFirstElement) os.println(',');
      isFirstElement = false;
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      ((QAsnExPfmMonFilter)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
