package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector of QAsnIPRDFilterNameIndex elements encoded as a SEQUENCE OF. An element of any other
 * type makes serialize and print throw ClassCastException.
 */
public class QAsnIPRDFilterNameIndexList extends Vector implements FStruct {

  /** Constructor */
  public QAsnIPRDFilterNameIndexList() {
  }

  /**
   * copy constructor
   * @param arg argument
   */
  public QAsnIPRDFilterNameIndexList(QAsnIPRDFilterNameIndexList arg) {
    // Copies references, not elements, so both lists share the same QAsnIPRDFilterNameIndex
    // objects.
    for(Enumeration<QAsnIPRDFilterNameIndex> e = ((Vector<QAsnIPRDFilterNameIndex>)arg).elements(); e.hasMoreElements();) {
      this.addElement(((QAsnIPRDFilterNameIndex)(e.nextElement())));
    }
  }

  /**
   * serializes this structure
   * @param enc The encoder to use.
   * @exception FStruException if the serialization fails.
   */
  public void serialize(Encoder enc) throws FStruException {
    // Pass this number to finishedBy once all elements are written. An empty list still produces
    // an empty sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnIPRDFilterNameIndex)(e.nextElement())).serialize(enc);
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
    // Loops until the decoder reaches the end of this sequence, appending each element to whatever
    // the list already holds.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnIPRDFilterNameIndex tmp = new QAsnIPRDFilterNameIndex();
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
    boolean notfirst = true;
    os.println('{' + " -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements();) {
      // The flag is true only before the first element, so a comma is printed before every element
      // except the first.
      if(notfirst) {
        notfirst = false;
      } else {
        os.println(',');
      }
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnIPRDFilterNameIndex)e.nextElement()).print(os, indent+2);
      // A newline follows only the last element, so the closing brace starts on its own line.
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
} // class QAsnIPRDFilterNameIndexList
