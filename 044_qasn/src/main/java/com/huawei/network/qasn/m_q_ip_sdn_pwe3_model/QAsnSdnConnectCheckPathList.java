/*
 * Holds an ordered, growable list of QAsnSdnConnectCheckPath elements as a SEQUENCE OF, built on a
 * raw Vector. serialize writes the elements in list order inside one sequence-of frame, and
 * deserialize appends decoded elements until the decoder reports that frame finished.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnConnectCheckPathList extends Vector implements FStruct {

  public QAsnSdnConnectCheckPathList() {
  }

  public QAsnSdnConnectCheckPathList(QAsnSdnConnectCheckPathList arg) {
    Enumeration e = arg.elements();

    // elements are shared with the source list, not copied
    while (e.hasMoreElements()) {
      addElement((QAsnSdnConnectCheckPath) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    // Each element is cast to QAsnSdnConnectCheckPath, so any other object added through the
    // Vector API fails here with a ClassCastException.
    while (e.hasMoreElements()) {
      ((QAsnSdnConnectCheckPath) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Decoded elements are appended after any existing ones, so call this on an empty list to get
   * only the decoded content.
   */
  public void deserialize(Decoder dec) throws FStruException {
    QAsnSdnConnectCheckPath tmp;
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      tmp = new QAsnSdnConnectCheckPath();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A comma line separates the elements and a newline follows the last one, so an empty list
   * prints just the header line and then the closing brace at the caller's indent.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnSdnConnectCheckPath) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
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
