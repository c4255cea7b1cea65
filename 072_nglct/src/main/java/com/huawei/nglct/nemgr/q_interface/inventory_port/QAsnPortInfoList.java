/*
 * Holds an ordered list of QAsnPortInfo records and encodes it as a sequence-of in which each
 * element encodes itself. deserialize rebuilds it by appending elements, and print shows it as
 * indented text.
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
public class QAsnPortInfoList extends Vector
      implements FStruct {
  public QAsnPortInfoList() {
  }

  /**
   * Makes a shallow copy: afterwards both lists reference the same QAsnPortInfo objects.
   */
  public QAsnPortInfoList(QAsnPortInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnPortInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
        throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnPortInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
        throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPortInfo tmp = new QAsnPortInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnPortInfoList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    // At indent 0, two elements print as follows: the two header lines, then two spaces and the
    // first element, a comma line, two spaces and the second element, a newline, and finally an
    // unterminated closing brace. An empty list prints only the headers and the brace.
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnPortInfo)e.nextElement()).print(os, indent + 2);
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
