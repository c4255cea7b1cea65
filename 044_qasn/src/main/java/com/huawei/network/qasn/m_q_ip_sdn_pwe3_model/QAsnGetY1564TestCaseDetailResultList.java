/*
 * Holds an ordered sequence of test case detail results as a Vector and encodes it as a SEQUENCE
 * OF through the FStruct Encoder and Decoder. Each element is serialized or deserialized by its
 * own methods in Vector order. print lists the elements between braces.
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

public class QAsnGetY1564TestCaseDetailResultList extends Vector implements FStruct {
  public QAsnGetY1564TestCaseDetailResultList() {}

  /**
   * Adds the same element objects that arg holds, so both lists share their elements afterwards.
   */
  public QAsnGetY1564TestCaseDetailResultList(QAsnGetY1564TestCaseDetailResultList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      QAsnGetY1564TestCaseDetailResult tmp =
          (QAsnGetY1564TestCaseDetailResult) e.nextElement();
      this.addElement(tmp);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      QAsnGetY1564TestCaseDetailResult el = (QAsnGetY1564TestCaseDetailResult) e.nextElement();
      el.serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Reads one element at a time until finishedBy reports that the sequence is complete. Decoded
    // elements are appended after any elements the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnGetY1564TestCaseDetailResult tmp = new QAsnGetY1564TestCaseDetailResult();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * nonePrinted makes the comma appear only between elements. The last element is followed by a
   * newline instead, and an empty list prints only the header and the closing brace.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      int ii = 0;
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      ((QAsnGetY1564TestCaseDetailResult) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    String str = baos.toString();
    return str;
  }
}
