/*
 * Holds an ordered list of QAsnExpathDetail elements and converts it to and from an encoded
 * SEQUENCE OF. serialize writes the elements in Vector order between serializeSequenceOf and
 * finishedBy, and deserialize reads elements back in the same order until the Decoder reports that
 * sequence finished. print and toString give an indented text form of the list.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExpathDetailList extends Vector implements FStruct {

  public QAsnExpathDetailList() {
  }

  /**
   * Copies only the references, so both lists share the same QAsnExpathDetail objects.
   */
  public QAsnExpathDetailList(QAsnExpathDetailList src) {
    Enumeration e = src.elements();
    while (e.hasMoreElements()) {
      QAsnExpathDetail tmp = (QAsnExpathDetail) e.nextElement();
      addElement(tmp);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      QAsnExpathDetail tmp = (QAsnExpathDetail) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnExpathDetail tmp = new QAsnExpathDetail();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by a comma and a newline, and only the last one is followed by a bare
   * newline. With indent 0, each element starts after 2 spaces and the closing brace sits at
   * column 0. An empty list prints only the header line and the brace.
   */
  public void print(PrintStream os, int indent) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      QAsnExpathDetail tmp = (QAsnExpathDetail) e.nextElement();
      if (!none_printed)
        os.println(',');
      none_printed= false;
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      tmp.print(os, indent+2);
      if (!e.hasMoreElements())
        os.println(); // termination
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
