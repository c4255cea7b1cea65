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
 * This class represents the ASN.1 type QAsnSdnPwe3NeInfoList
 *
 * QAsnSdnPwe3NeInfoList ::= SEQUENCE OF QAsnSdnPwe3NeInfo
 */
public class QAsnSdnPwe3NeInfoList extends Vector implements FStruct {


  /**
   * Constructs a QAsnSdnPwe3NeInfoList object.
   * The new vector will contain no elements.
   * @see Vector
   */
  public QAsnSdnPwe3NeInfoList() {
  }

  /**
   * Constructs a QAsnSdnPwe3NeInfoList object.
   * The new vector holds the elements of the template object.
   * The elements are referenced, not copied.
   * @param arg the template object whose elements are added to
   * the vector.
   */
  public QAsnSdnPwe3NeInfoList(QAsnSdnPwe3NeInfoList arg) {
    // The new Vector holds the same element objects as the template. Any element that is not a
    // QAsnSdnPwe3NeInfo fails the cast.
    for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
        addElement((QAsnSdnPwe3NeInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // An empty list is encoded as an opening and closing SEQUENCE OF with no elements between
    // them.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements() ; e.hasMoreElements() ; ) {
        ((QAsnSdnPwe3NeInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each decoded element is a new object appended to this list, so existing entries stay in
    // place.
    while (!dec.finishedBy(seq_of_nr)) {
        QAsnSdnPwe3NeInfo tmp = new QAsnSdnPwe3NeInfo();
        tmp.deserialize(dec);
        addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    // The flag puts commas only between elements. An empty list prints just the header line and
    // the closing brace.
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
      ((QAsnSdnPwe3NeInfo)e.nextElement()).print(os,indent+2);
      // Only the last element gets a plain newline, since earlier ones end with the comma line.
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
