/*
 * Keeps an ordered list of applied-QoS records as a sequence-of, and encodes, decodes and prints
 * each element through that element's own methods. The list is a raw Vector, so any object can be
 * added, but serialize and print cast every element and throw ClassCastException on anything else.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQoSAppliedInfoList extends Vector implements FStruct {
  // constructors

  public QAsnQoSAppliedInfoList() { // empty sequence-of
  }

  // copy that shares the elements of arg
  public QAsnQoSAppliedInfoList(QAsnQoSAppliedInfoList arg) {
    Enumeration e_alias = arg.elements();
    while(e_alias.hasMoreElements()) {
      this.addElement((QAsnQoSAppliedInfo)e_alias.nextElement());
    }
  }

  // methods
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
        
    while(e.hasMoreElements()) {
      ((QAsnQoSAppliedInfo)e.nextElement()).serialize(enc);
    }
        
    enc.finishedBy(seq_of_nr);
  }
    
  /**
   * Appends decoded records to whatever the list already holds, reading until finishedBy reports
   * the end of the sequence-of; an empty encoded list adds nothing.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
       QAsnQoSAppliedInfo tmp = new QAsnQoSAppliedInfo();
       tmp.deserialize(dec);
       this.addElement(tmp);
    }
  }
    
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();

    while(e.hasMoreElements()) {
       // Commas go only between elements, and a newline follows the last one; an empty list prints
       // the header line and then the closing brace.
       if (!nonePrinted) {
          os.println(',');
       }
       nonePrinted = false;
       for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
       
       ((QAsnQoSAppliedInfo)e.nextElement()).print(os,indent+2);
        
       if (! e.hasMoreElements()) { os.println(); }
    }
    for (int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os,0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
