package com.huawei.network.qasn.m_q_northasonsdh;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * Encoded as a SEQUENCE OF QAsnLspChg. Every element must be a QAsnLspChg, or serialize and print
 * throw ClassCastException.
 */
public class QAsnLspChgList extends java.util.Vector implements net.quarania.fstru.FStruct {

  public QAsnLspChgList() {
    super();
  }

  public QAsnLspChgList(QAsnLspChgList arg) {
    super();
    // Elements are added by reference, so both lists share the same QAsnLspChg objects.
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();) {
      this.addElement((QAsnLspChg)e.nextElement());
    }
  }

  /**
   * serialize using specified Encoder.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();  
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnLspChg)e.nextElement()).serialize(enc); 
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * deserialize using specified Decoder.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after any existing entries. An empty sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnLspChg tmp = new QAsnLspChg();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * print the value to the PrintStream using indenting
   * to make different blocks more visible.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      // The separator goes before every element except the first, so the last element gets no
      // trailing comma.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
        
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      ((QAsnLspChg)e.nextElement()).print(os, indent+2);
      // A newline follows only the last element. With no elements, the closing brace comes
      // straight after the header line.
      if (!e.hasMoreElements()) os.println();
    }
    
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  /**
   * print the value to the PrintStream making use of the indenting
   * to make different blocks more visible.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * turn value into a String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

} // 'QAsnLspChgList'
