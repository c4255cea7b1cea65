/*
 * Wraps a Vector of QAsnFRRSwitchStatus entries and encodes it as a SEQUENCE OF, with each entry
 * writing itself between serializeSequenceOf and a finishedBy call that uses the number
 * serializeSequenceOf returned. deserialize decodes entries one by one until finishedBy reports
 * the sequence done, and print lays them out as one indented block per entry.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFRRSwitchStatusList extends Vector implements FStruct {
  public QAsnFRRSwitchStatusList() {
    super();
  }

  public QAsnFRRSwitchStatusList(QAsnFRRSwitchStatusList arg) {
    super();
    // Only references are copied, so the two lists share entries; an element that is not a
    // QAsnFRRSwitchStatus throws ClassCastException.
    for (Enumeration ee = arg.elements(); ee.hasMoreElements();) {
      addElement((QAsnFRRSwitchStatus) ee.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration ee = this.elements(); ee.hasMoreElements();) {
      ((QAsnFRRSwitchStatus) ee.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass creates a new entry, so no decoded values carry over between elements; entries are
    // appended after any existing ones.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnFRRSwitchStatus tmp = new QAsnFRRSwitchStatus();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration ee = this.elements(); ee.hasMoreElements();) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnFRRSwitchStatus) ee.nextElement()).print(os, indent + 2);
      // With one element at indent 4, the text is the header, six spaces, the element, a newline,
      // four spaces and "}".
      if (!ee.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
