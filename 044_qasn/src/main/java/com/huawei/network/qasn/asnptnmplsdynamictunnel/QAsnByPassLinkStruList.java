/*
 * Keeps QAsnByPassLinkStru entries in a Vector and encodes them as a SEQUENCE OF, with each entry
 * serializing itself between the list's start marker and a finishedBy call that must use the
 * number the start returned. Decoding builds a fresh QAsnByPassLinkStru for each element until the
 * decoder reports the sequence finished.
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

public class QAsnByPassLinkStruList extends Vector implements FStruct {
  public QAsnByPassLinkStruList() {
    super();
  }

  /**
   * This is a shallow copy: the new list holds the same QAsnByPassLinkStru objects as arg.
   */
  public QAsnByPassLinkStruList(QAsnByPassLinkStruList arg) {
    super();
    for (Enumeration ee = arg.elements(); ee.hasMoreElements();) {
      addElement((QAsnByPassLinkStru) ee.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration ee = this.elements(); ee.hasMoreElements();) {
      ((QAsnByPassLinkStru) ee.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded entries are appended after any that are already present.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnByPassLinkStru tmp = new QAsnByPassLinkStru();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration ee = this.elements(); ee.hasMoreElements();) {
      // A comma line goes before every element except the first, and only the last element gets a
      // plain newline, so the closing brace sits on its own line; an empty list prints just the
      // header and "}".
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnByPassLinkStru) ee.nextElement()).print(os, indent + 2);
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
