/*
 * A growable list of QAsnEvpnMacPingResultInfo elements that encodes, decodes and prints itself as
 * one sequence-of value. serialize opens the sequence, lets each element write itself in list
 * order, then closes it with the number the encoder returned. deserialize mirrors this by
 * appending decoded elements until the decoder reports that same sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEvpnMacPingResultInfoList extends Vector implements FStruct {
  public QAsnEvpnMacPingResultInfoList() {
    super();
  }

  /**
   * Holds the same element objects as arg, in the same order; the elements themselves are not
   * copied, so a change to one element shows in both lists.
   */
  public QAsnEvpnMacPingResultInfoList(QAsnEvpnMacPingResultInfoList arg) {
    super();
    for (Enumeration e = arg.elements();e.hasMoreElements();) {
      addElement((QAsnEvpnMacPingResultInfo)((QAsnEvpnMacPingResultInfo)e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    QAsnEvpnMacPingResultInfo tmp;
    for (Enumeration e = elements();e.hasMoreElements();) {
      tmp = (QAsnEvpnMacPingResultInfo)((QAsnEvpnMacPingResultInfo)e.nextElement());
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // An empty encoded sequence leaves the list unchanged; decoded elements are appended, so
    // decoding into a non-empty list keeps its old entries ahead of the new ones.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnEvpnMacPingResultInfo tmp = new QAsnEvpnMacPingResultInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements();e.hasMoreElements();) {
      // Every element but the first is preceded by a comma, and only the last is followed by a
      // line break; an empty list prints just the header line and the closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      ((QAsnEvpnMacPingResultInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0 ; ii < indent ; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * toString() can be useful for debugging
   * @return a readable display
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    
    print(ps);
    ps.close();
    return baos.toString();
  }
}
