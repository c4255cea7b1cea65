package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the ASN.1 type QAsnSdnPwe3LinkList
 *
 * QAsnSdnPwe3LinkList ::= SEQUENCE OF QAsnSdnPwe3Link
 */
public class QAsnSdnPwe3LinkList extends Vector implements FStruct {


  /**
   * Constructs a QAsnSdnPwe3LinkList object.
   * The new vector will contain no elements.
   * @see Vector
   */
  public QAsnSdnPwe3LinkList() {
  }

  /**
   * Constructs a QAsnSdnPwe3LinkList object.
   * The new vector holds the elements of the template object.
   * The elements are referenced, not copied.
   * @param arg the template object whose elements are added to
   * the vector.
   */
  public QAsnSdnPwe3LinkList(QAsnSdnPwe3LinkList arg) {
    // The new Vector holds the same element objects as the template. Each element must be a
    // QAsnSdnPwe3Link, or the cast throws ClassCastException.
    for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
        addElement((QAsnSdnPwe3Link)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // Every element must be a QAsnSdnPwe3Link. An empty list is still written as an empty SEQUENCE
    // OF.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements() ; e.hasMoreElements() ; ) {
        ((QAsnSdnPwe3Link)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended to any elements already in the list, and the loop stops at the
    // end marker of this SEQUENCE OF.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnSdnPwe3Link tmp = new QAsnSdnPwe3Link();
        tmp.deserialize(dec);
        addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    // The comma goes before every element except the first, so no comma follows the last one.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements() ; e.hasMoreElements() ;) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) {
          os.print(' ');
      }
      ((QAsnSdnPwe3Link)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0; ii<indent; ii++) {
        os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();  }

}
