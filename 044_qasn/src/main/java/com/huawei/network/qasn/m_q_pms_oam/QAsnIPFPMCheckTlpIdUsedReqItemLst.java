/*
 * Holds a list of check items, converts it to and from the fstru encoding as one sequence-of, and
 * prints it indented. serialize encodes elements in Vector order, and deserialize appends decoded
 * items in the order they arrive, so order survives a round trip.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF IPFPMCheckTlpIdUsedReqItem
 */
public class QAsnIPFPMCheckTlpIdUsedReqItemLst extends Vector implements FStruct {
   
  public QAsnIPFPMCheckTlpIdUsedReqItemLst() {
    super();
  }
   
  /**
   * Copies references only, so both lists point at the same item objects.
   */
  public QAsnIPFPMCheckTlpIdUsedReqItemLst(QAsnIPFPMCheckTlpIdUsedReqItemLst arg) {
    super();
    for (Enumeration<QAsnIPFPMCheckTlpIdUsedReqItem> e=arg.elements(); e.hasMoreElements(); ) {
      this.addElement(e.nextElement());
    }
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    // An empty list still calls serializeSequenceOf and finishedBy, so an empty sequence-of is
    // written.
    int _int_seq_of_nr_ = enc.serializeSequenceOf();
    for (Enumeration<QAsnIPFPMCheckTlpIdUsedReqItem> e=elements(); e.hasMoreElements(); ) {
      e.nextElement().serialize(enc);
    }
    enc.finishedBy(_int_seq_of_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_of_nr_ = dec.deserializeSequenceOf();
    // finishedBy is tested before each item, so an empty encoded sequence-of adds nothing to the
    // list.
    while (! dec.finishedBy(_int_seq_of_nr_)) {
      QAsnIPFPMCheckTlpIdUsedReqItem tmp = new QAsnIPFPMCheckTlpIdUsedReqItem();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    boolean _boo_nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // Each element is printed after indent+2 spaces and given indent+2 itself, so its closing
    // brace lines up with those spaces.
    for (Enumeration<QAsnIPFPMCheckTlpIdUsedReqItem> e=elements(); e.hasMoreElements(); ) {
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
