/*
 * Holds an ordered list of QAsnBgpPg records encoded as one sequence-of. Each element serializes
 * itself in list order, and decoding appends new records until the decoder reports the sequence-of
 * finished.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every element must be a QAsnBgpPg, because the copy constructor, serialize and print cast each
 * one and would throw ClassCastException on any other type.
 */
public class QAsnBgpPgList  extends java.util.Vector implements FStruct {
  public QAsnBgpPgList() {
  }

  /**
   * This is a shallow copy: both lists hold the same QAsnBgpPg objects.
   */
  public QAsnBgpPgList(QAsnBgpPgList arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnBgpPg)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {((QAsnBgpPg)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Here finishedBy is the loop test. Existing elements are not cleared, so decoding into a
    // non-empty list appends.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnBgpPg tmp = new QAsnBgpPg();
      tmp.deserialize(dec); addElement(tmp);
    }
  }
  public void print(java.io.PrintStream os,int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Prints a comma and newline between elements and one newline after the last. An empty list
      // prints only the header and the brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      (( QAsnBgpPg)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for(int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  /** print the contents of this class to a PrintStream. */
  public void print(java.io.PrintStream os) {
    print(os,0);
  }

  /** get a String containing the contents of this class */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps); ps.close();
    return baos.toString();
  }
}
