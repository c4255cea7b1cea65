package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector of QAsnIPRDFilterInfo elements that is encoded as a SEQUENCE OF. Every element must be a
 * QAsnIPRDFilterInfo, or serialize and print throw ClassCastException.
 */
public class QAsnIPRDFilterInfoList extends Vector implements FStruct {

  /** Constructor */
  public QAsnIPRDFilterInfoList() {
  }

  /**
   * copy constructor
   * @param arg argument
   */
  public QAsnIPRDFilterInfoList(QAsnIPRDFilterInfoList arg) {
    // Shallow copy: the new list holds the same element objects as arg, so changing an element
    // through one list shows in the other.
    for(Enumeration<QAsnIPRDFilterInfo> e = ((Vector<QAsnIPRDFilterInfo>)arg).elements(); e.hasMoreElements();) {
      this.addElement(((QAsnIPRDFilterInfo)(e.nextElement())));
    }
  }

  /**
   * serializes this structure
   * @param enc The encoder to use.
   * @exception FStruException if the serialization fails.
   */
  public void serialize(Encoder enc) throws FStruException {
    // The number returned here must be passed to finishedBy so the encoder can close this SEQUENCE
    // OF. An empty list still writes an empty sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnIPRDFilterInfo)(e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * deserializes this structure
   * @param dec The decoder to use.
   * @exception FStruException if the deserialization fails.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports the end of the sequence. Decoded elements are
    // appended after any that are already in this list.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnIPRDFilterInfo tmp = new QAsnIPRDFilterInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * prints the structure in human readable form
   * @param os the PrintStream where to write to.
   * @param indent an int.
   */
  public void print(java.io.PrintStream os, int indent) {
    // Despite its name, notfirst is true only before the first element, so the comma goes between
    // elements and never before the first.
    boolean notfirst = true;
    os.println('{' + " -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements();) {
      if(notfirst) {
        notfirst = false;
      } else {
        os.println(',');
      }
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnIPRDFilterInfo)e.nextElement()).print(os, indent+2);
      // Only the last element ends its line. An empty list prints its opening line and then the
      // closing brace with no blank line.
      if(!e.hasMoreElements()) {
        os.println();
      }
    }
    for(int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  /**
   * prints the structure in human readable form
   * @param os the PrintStream where to write to.
   */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * prints the structure in human readable form
   * @return java.lang.String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
} // class QAsnIPRDFilterInfoList
