/*
 * Keeps an ordered Vector of QAsnDoubleLMParam records and encodes them as a sequence-of, with
 * each element serializing itself in list order. deserialize keeps reading elements until the
 * decoder's finishedBy reports the end of the sequence-of, and it appends each one. print and
 * toString produce a bracketed text form with the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* QAsnDoubleLMParamList */

public class QAsnDoubleLMParamList extends Vector implements FStruct {

  public QAsnDoubleLMParamList() {
    super();
  }

  /**
   * Adds the source's element references, so both lists share the same QAsnDoubleLMParam objects.
   * Any element of another type makes the cast throw ClassCastException.
   */
  public QAsnDoubleLMParamList(QAsnDoubleLMParamList aqDoubleLMParamList){
    super();
    for(Enumeration e = aqDoubleLMParamList.elements(); e.hasMoreElements();){
      addElement((QAsnDoubleLMParam)e.nextElement());
    }
  }

  public void serialize(Encoder aEncoder) throws FStruException{
    int seq_of_nr = aEncoder.serializeSequenceOf();

    Enumeration e = elements();
    while(e.hasMoreElements()){
      ((QAsnDoubleLMParam)e.nextElement()).serialize(aEncoder);
    }

    aEncoder.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException{
    int seq_of_nr = aDecoder.deserializeSequenceOf();
    // Elements are appended to whatever the list already holds, so a reused list must be cleared
    // first or it keeps its old entries; an empty sequence-of adds nothing.
    while(!aDecoder.finishedBy(seq_of_nr)){
      QAsnDoubleLMParam tmp = new QAsnDoubleLMParam();
      tmp.deserialize(aDecoder);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream aOutStream, int aIndent){
    int ii;
    boolean nonePrinted = true;
    aOutStream.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements()){
      // A comma line goes before every element except the first, and a newline follows only the
      // last. Two elements therefore print as header, first, comma, second, newline, closing
      // brace, and an empty list prints just the header and the brace.
      if (!nonePrinted) aOutStream.println(',');
      nonePrinted = false;
      for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
      ((QAsnDoubleLMParam)e.nextElement()).print(aOutStream, aIndent + 2);
      if(!e.hasMoreElements()) aOutStream.println();
    }
    for (ii = 0; ii < aIndent; ii++) aOutStream.print(' ');
    aOutStream.print('}');
  }

  public void print(java.io.PrintStream aOutStream){
    this.print(aOutStream, 0);
  }

  public String toString(){
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
