/*
 * A growable list of QAsonLowerTrailInfo records, built on Vector, that encodes as a sequence-of.
 * serialize writes each element in list order between serializeSequenceOf and finishedBy.
 * deserialize keeps creating and decoding new records until finishedBy reports the end of that
 * sequence-of.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLowerTrailInfoList extends Vector implements FStruct {
  
  public QAsonLowerTrailInfoList() {}
  
  /**
   * Adds arg's element objects by reference, so both lists share the same records and a change to
   * one record shows in both.
   */
  public QAsonLowerTrailInfoList(QAsonLowerTrailInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsonLowerTrailInfo) e.nextElement());
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsonLowerTrailInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Appends to what the list already holds, so decoding into a non-empty list keeps the old
    // entries ahead of the new ones.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsonLowerTrailInfo tmp = new QAsonLowerTrailInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent) {
    int i;
    boolean nonePrinted = true;
    // An empty list prints this header and then "}" at indent, with no element lines between.
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for(i=0; i<indent+2; i++) os.print(' ');
      ((QAsonLowerTrailInfo) e.nextElement()).print(os, indent+2);
      if(!(e.hasMoreElements())) os.println();
    }
    for (i=0; i<indent; i++) os.print(' ');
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
