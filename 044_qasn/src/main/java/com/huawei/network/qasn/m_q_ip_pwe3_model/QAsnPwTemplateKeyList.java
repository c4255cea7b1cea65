/*
 * Holds a list of template keys by extending Vector and encodes them as a SEQUENCE OF, calling
 * each key's own serialize and deserialize in index order. Printing puts the entries between
 * braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwTemplateKeyList extends Vector implements FStruct {

  public QAsnPwTemplateKeyList() {
    super();
  }

  /**
   * Adds src's elements in order; each is cast to QAsnPwTemplateKey, so any other element type
   * throws ClassCastException.
   */
  public QAsnPwTemplateKeyList(QAsnPwTemplateKeyList src) {
    super();
    for (Enumeration e = src.elements(); e.hasMoreElements();) {
      addElement((QAsnPwTemplateKey) ((QAsnPwTemplateKey) e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
    throws FStruException {
    // An empty list writes an opened and closed SEQUENCE OF with no entries.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnPwTemplateKey) ((QAsnPwTemplateKey) e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves here both as the end test and as the close of the SEQUENCE OF; decoded
    // keys are appended after any elements the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPwTemplateKey tmp = new QAsnPwTemplateKey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Entries after the first are preceded by a comma line, and a newline follows the last one; an
   * empty list prints only the header line and the closing brace.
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
      ((QAsnPwTemplateKey) ((QAsnPwTemplateKey) e.nextElement())).print(os, indent + 2);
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
