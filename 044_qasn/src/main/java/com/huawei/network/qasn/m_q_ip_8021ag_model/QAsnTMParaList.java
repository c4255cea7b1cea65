/*
 * Holds an ordered list of QAsnTMPara items and encodes, decodes and prints them as one SEQUENCE
 * OF, with each item doing its own encoding, decoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTMParaList extends Vector implements FStruct
{
  public QAsnTMParaList() {}
  /**
   * Puts the same QAsnTMPara objects into the new list instead of copies, so both lists see
   * changes to any item.
   */
  public QAsnTMParaList(QAsnTMParaList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnTMPara) e.nextElement());
    }
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTMPara)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass builds a fresh item and decodes into it until finishedBy reports the sequence is
    // over; items are appended to the current contents.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnTMPara tmp = new QAsnTMPara();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Separators go between items only, so an empty list prints the header and then the brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnTMPara)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) { print(os, 0); }
  public String toString() {
    // Closing the PrintStream flushes it before the buffer is decoded with the platform default
    // charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
