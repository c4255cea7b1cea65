package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector of QAsnIPRDFilterRulesInfo elements encoded as a SEQUENCE OF. Elements of any other type
 * make serialize and print throw ClassCastException.
 */
public class QAsnIPRDFilterRulesInfoList extends Vector implements FStruct {

  /** Constructor */
  public QAsnIPRDFilterRulesInfoList() {
  }

  /**
   * copy constructor
   * @param arg argument
   */
  public QAsnIPRDFilterRulesInfoList(QAsnIPRDFilterRulesInfoList arg) {
    // Shallow copy: the byte arrays inside each element are shared between the two lists, not
    // duplicated.
    for(Enumeration<QAsnIPRDFilterRulesInfo> e = ((Vector<QAsnIPRDFilterRulesInfo>)arg).elements(); e.hasMoreElements();) {
      this.addElement(((QAsnIPRDFilterRulesInfo)(e.nextElement())));
    }
  }

  /**
   * serializes this structure
   * @param enc The encoder to use.
   * @exception FStruException if the serialization fails.
   */
  public void serialize(Encoder enc) throws FStruException {
    // The returned number must be handed to finishedBy to close the sequence. An empty list
    // encodes as an empty sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    for(Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnIPRDFilterRulesInfo)(e.nextElement())).serialize(enc);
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
    // Decodes until the end of the sequence, appending each element after those already in the
    // list.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnIPRDFilterRulesInfo tmp = new QAsnIPRDFilterRulesInfo();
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
      // The flag is true only for the first element, so commas appear only between elements.
      if(notfirst) {
        notfirst = false;
      } else {
        os.println(',');
      }
      for(int ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnIPRDFilterRulesInfo)e.nextElement()).print(os, indent+2);
      // Only the last element is followed by a newline, which puts the closing brace on its own
      // line.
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
} // class QAsnIPRDFilterRulesInfoList
