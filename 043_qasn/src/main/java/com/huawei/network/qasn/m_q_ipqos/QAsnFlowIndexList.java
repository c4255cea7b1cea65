/*
 * Holds an ordered list of QAsnFlowIndex objects on top of a raw Vector, and encodes it as a
 * sequence-of. serialize writes each element in Vector order, and deserialize appends decoded
 * elements until the decoder reports the end. print lists the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFlowIndexList extends Vector implements FStruct{
  public QAsnFlowIndexList() {
    super();
  }
  /**
   * The new Vector holds the same QAsnFlowIndex objects as arg, not copies of them; any element
   * that is not a QAsnFlowIndex causes a ClassCastException.
   */
  public QAsnFlowIndexList(QAsnFlowIndexList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()){
      addElement((QAsnFlowIndex)(QAsnFlowIndex)e.nextElement());
    }
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements()){
      ((QAsnFlowIndex)(QAsnFlowIndex)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
    // elements are appended to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)){
      QAsnFlowIndex tmp = new QAsnFlowIndex();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements()){
      // A comma and newline go before every element except the first, and only the last element is
      // followed by a bare newline. An empty list prints the header line and then the brace.
      if(!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      { int ii; for(ii=0; ii<indent+2;ii++){os.print(' '); } }
      ((QAsnFlowIndex)(QAsnFlowIndex)e.nextElement()).print(os,indent+2);
      if(!e.hasMoreElements()) os.println();
    }
    { int ii; for(ii=0; ii<indent;ii++){os.print(' '); } }
    os.print('}');
  } // method print(PrintStream, int)

  public void print(PrintStream os) {
    print(os,0);
  } // method print(PrintStream)

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  } // method toString()
} // QAsnFlowIndexList
