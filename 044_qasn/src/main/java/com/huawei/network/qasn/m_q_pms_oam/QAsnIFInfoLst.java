/*
 * Holds a list of QAsnIFInfo records and converts it to and from the fstru encoding as one
 * sequence-of, with an indented text dump. Entries live in a raw Vector and are cast when
 * enumerated, so adding anything else breaks serialize and print.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF IFInfo
 */
public class QAsnIFInfoLst extends Vector implements FStruct {
   
  public QAsnIFInfoLst() {
    super();
  }
   
  /**
   * Makes a shallow copy: the new list refers to the same record objects as arg.
   */
  public QAsnIFInfoLst(QAsnIFInfoLst arg) {
    super();
    for (Enumeration<QAsnIFInfo> e=arg.elements(); e.hasMoreElements(); ) {
      this.addElement(e.nextElement());
    }
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    int _int_seq_of_nr_ = enc.serializeSequenceOf();
    for (Enumeration<QAsnIFInfo> e=elements(); e.hasMoreElements(); ) {
      e.nextElement().serialize(enc);
    }
    enc.finishedBy(_int_seq_of_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_of_nr_ = dec.deserializeSequenceOf();
    // The loop ends when finishedBy says the sequence-of is consumed. Each record is decoded into
    // a fresh object and appended after the existing entries.
    while (! dec.finishedBy(_int_seq_of_nr_)) {
      QAsnIFInfo tmp = new QAsnIFInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    boolean _boo_nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration<QAsnIFInfo> e=elements(); e.hasMoreElements(); ) {
      if (! _boo_nonePrinted) {os.println(','); }
      _boo_nonePrinted = false;
      for (ii=0; ii<indent+2; ii++) {os.print(' '); }
      e.nextElement().print(os, indent+2);
      // A newline is printed only after the last element, so elements are separated by a comma and
      // a newline.
      if (! e.hasMoreElements()) {os.println(); }
    }
    for (ii=0; ii<indent; ii++) {os.print(' '); }
    os.print('}');
  }
   
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
   
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
   
}
