/*
 * Holds an ordered list of QAsnIsisCtp entries and converts it to and from a SEQUENCE OF through
 * the Encoder and Decoder. Each element handles its own serialize, deserialize and print.
 * Serialization opens the sequence, writes elements in list order and closes it with the number
 * the encoder returned; deserialization mirrors that, reading until the decoder reports the
 * sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIsisCtpList extends Vector implements FStruct {
  public QAsnIsisCtpList () { }
  /**
   * Copies references only: the new list holds the same QAsnIsisCtp objects as arg, so a change to
   * an element through one list shows in the other.
   */
  public QAsnIsisCtpList(QAsnIsisCtpList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnIsisCtp)e.nextElement());
  }
  public void serialize (Encoder enc)
         throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnIsisCtp)(e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize (Decoder dec)
         throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after whatever the list already holds, so a non-empty list
    // keeps its old entries first.
    while (!dec.finishedBy(seq_of_nr)){
      QAsnIsisCtp tmp = new QAsnIsisCtp();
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
        ((QAsnIsisCtp)(e.nextElement())).print(os, indent + 2);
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
