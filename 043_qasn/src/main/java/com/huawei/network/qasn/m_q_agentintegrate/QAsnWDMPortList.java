/*
 * Keeps an ordered list of QAsnWDMPort elements and moves it through the fstru Encoder and Decoder
 * as a SEQUENCE OF. Each port encodes or decodes itself between the opening call and the closing
 * finishedBy call. print nests each port's dump two spaces deeper inside braces, and toString
 * returns that dump built at indent 0.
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

public class QAsnWDMPortList extends Vector implements FStruct {
  public QAsnWDMPortList (){
  }
  /**
   * Only references are copied, so the new list holds the same QAsnWDMPort objects as arg rather
   * than copies.
   */
  public QAsnWDMPortList (QAsnWDMPortList arg){
    for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement ((QAsnWDMPort)((QAsnWDMPort)e.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnWDMPort)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads ports until the decoder reports the sequence finished and appends each one, keeping
    // any elements already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnWDMPort tmp = new QAsnWDMPort();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      // Separators are written before each later element, so no comma trails the last port; an
      // empty list prints just the header line and the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted=false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnWDMPort)e.nextElement()).print(os, indent + 2);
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
