/*
 * Holds QAsnLinkGroupInfo elements in a Vector and encodes them as a SEQUENCE OF, handing the
 * encoding, decoding and printing of each element to QAsnLinkGroupInfo.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLinkGroupInfoList extends Vector implements FStruct {

  public QAsnLinkGroupInfoList() {
  }

  /**
   * Adds the same element objects that arg holds, not copies, so a change to an element shows in
   * both lists.
   */
  public QAsnLinkGroupInfoList(QAsnLinkGroupInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((QAsnLinkGroupInfo) (QAsnLinkGroupInfo) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnLinkGroupInfo) (QAsnLinkGroupInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Decodes one element per pass until finishedBy returns true. New elements are appended to any
   * already in the vector rather than replacing them.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnLinkGroupInfo tmp = new QAsnLinkGroupInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * Separates elements with a comma and a newline, and adds a bare newline only after the last
   * one. An empty list prints the opening line followed by the closing brace on the next line.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      ((QAsnLinkGroupInfo) (QAsnLinkGroupInfo) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
