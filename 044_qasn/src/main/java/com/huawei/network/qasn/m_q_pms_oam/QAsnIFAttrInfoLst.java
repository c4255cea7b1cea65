/*
 * Holds a growable list of interface records and converts it to and from the fstru encoding as one
 * sequence-of. print writes each element at two more spaces of indent. Entries sit in a raw Vector
 * and are cast by the enumerations, so every entry must be a QAsnIFAttrInfo.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF IFAttrInfo
 */
public class QAsnIFAttrInfoLst extends Vector implements FStruct {
   
  public QAsnIFAttrInfoLst() {
    super();
  }
   
  /**
   * Adds the same element objects as arg, so both lists share each record, and a change to one
   * record shows in both.
   */
  public QAsnIFAttrInfoLst(QAsnIFAttrInfoLst arg) {
    super();
    for (Enumeration<QAsnIFAttrInfo> e=arg.elements(); e.hasMoreElements(); ) {
      this.addElement(e.nextElement());
    }
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    int _int_seq_of_nr_ = enc.serializeSequenceOf();
    for (Enumeration<QAsnIFAttrInfo> e=elements(); e.hasMoreElements(); ) {
      e.nextElement().serialize(enc);
    }
    enc.finishedBy(_int_seq_of_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_of_nr_ = dec.deserializeSequenceOf();
    // Reads records until the decoder reports the sequence-of finished. Decoded items are appended
    // to whatever the list already holds, so a list of 2 that decodes 3 ends with 5.
    while (! dec.finishedBy(_int_seq_of_nr_)) {
      QAsnIFAttrInfo tmp = new QAsnIFAttrInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    boolean _boo_nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration<QAsnIFAttrInfo> e=elements(); e.hasMoreElements(); ) {
      // Writes a comma before every element after the first. An empty list prints only the header
      // line and the closing brace.
      if (! _boo_nonePrinted) {os.println(','); }
      _boo_nonePrinted = false;
      for (ii=0; ii<indent+2; ii++) {os.print(' '); }
      e.nextElement().print(os, indent+2);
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
