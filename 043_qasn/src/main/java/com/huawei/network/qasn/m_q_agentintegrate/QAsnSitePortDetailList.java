/*
 * Keeps an ordered list of QAsnSitePortDetail elements and moves it through the fstru Encoder and
 * Decoder as a SEQUENCE OF. Each element encodes or decodes itself between the opening call and
 * the closing finishedBy call. print writes a bracketed multi-line dump with each element two
 * spaces deeper, and toString captures that dump at indent 0 in memory.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSitePortDetailList extends Vector implements FStruct {
  public QAsnSitePortDetailList (){
  }
  /**
   * Copies references only, so both lists share the same element objects and a change to an
   * element through one list shows in the other.
   */
  public QAsnSitePortDetailList (QAsnSitePortDetailList arg){
    for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement ((QAsnSitePortDetail)((QAsnSitePortDetail)e.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnSitePortDetail)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended to what the list already holds, because nothing clears it
    // first.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSitePortDetail tmp = new QAsnSitePortDetail();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      // A comma goes before every element but the first, and a newline after the last; with indent
      // 0 and elements a and b this gives the header, '  a,', '  b', then '}'. An empty list
      // prints the header line and '}' alone.
      if (!nonePrinted) os.println(',');
      nonePrinted=false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnSitePortDetail)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    this.print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
