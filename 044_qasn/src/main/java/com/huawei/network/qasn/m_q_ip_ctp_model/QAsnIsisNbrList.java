/*
 * Keeps an ordered list of QAsnIsisNbr records and writes or reads them as one SEQUENCE OF,
 * handing each record to its own serialize, deserialize or print. The sequence number the encoder
 * or decoder returns at the start is passed back to finishedBy, which closes the sequence on
 * output and ends the read loop on input.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIsisNbrList extends Vector implements FStruct {
  public QAsnIsisNbrList () { }
  /**
   * Only references are copied, so both lists point at the same QAsnIsisNbr objects.
   */
  public QAsnIsisNbrList(QAsnIsisNbrList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnIsisNbr)e.nextElement());
  }
  public void serialize (Encoder enc)
         throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnIsisNbr)(e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize (Decoder dec)
         throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass builds a fresh QAsnIsisNbr, so state starts at -1 and the mask at null before
    // decoding fills them; results are appended after any existing entries.
    while (!dec.finishedBy(seq_of_nr)){
      QAsnIsisNbr tmp = new QAsnIsisNbr();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(java.io.PrintStream os, int indent) {
    boolean none_printed = true;

    os.println("{ -- SEQUENCE OF --");
    { Enumeration e = elements();
      while (e.hasMoreElements()) {
        if (!none_printed) {
          os.println(',');
        }
        none_printed = false;
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        ((QAsnIsisNbr)(e.nextElement())).print(os, indent + 2);
        if(!e.hasMoreElements())
          os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os) {
    print(os,0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
