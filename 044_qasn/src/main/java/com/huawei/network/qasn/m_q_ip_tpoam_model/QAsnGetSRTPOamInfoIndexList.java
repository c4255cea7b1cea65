/*
 * Keeps an ordered Vector of QAsnGetSRTPOamInfoIndex entries and encodes them as a sequence-of,
 * with each entry serializing itself in list order. deserialize creates and appends entries until
 * the decoder's finishedBy reports the end of the sequence-of. print lays the entries out between
 * braces with commas, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* QAsnGetSRTPOamInfoIndexList */

public class QAsnGetSRTPOamInfoIndexList extends Vector implements FStruct {

  public QAsnGetSRTPOamInfoIndexList() {
    super();
  }

  /**
   * The new list receives the same entry references as the source, so changing an entry through
   * one list changes it in both. An element of another type makes the cast throw
   * ClassCastException.
   */
  public QAsnGetSRTPOamInfoIndexList(QAsnGetSRTPOamInfoIndexList aqGetTPOamInfoIndexList){
    super();
    for(Enumeration e = aqGetTPOamInfoIndexList.elements(); e.hasMoreElements();){
      addElement((QAsnGetSRTPOamInfoIndex)e.nextElement());
    }
  }

  public void serialize(Encoder aEncoder) throws FStruException{
    int seq_of_nr = aEncoder.serializeSequenceOf();

    Enumeration e = elements();
    while(e.hasMoreElements()){
      ((QAsnGetSRTPOamInfoIndex)e.nextElement()).serialize(aEncoder);
    }

    aEncoder.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder aDecoder) throws FStruException{
    int seq_of_nr = aDecoder.deserializeSequenceOf();
    // Decoded entries are appended after any existing ones, so the list should be empty before
    // decoding if only the decoded entries are wanted; an empty sequence-of adds nothing.
    while(!aDecoder.finishedBy(seq_of_nr)){
      QAsnGetSRTPOamInfoIndex tmp = new QAsnGetSRTPOamInfoIndex();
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
      // The comma goes before each entry after the first, and a newline goes after the last. For
      // an empty list only the header line and the closing brace at aIndent are printed.
      if (!nonePrinted) aOutStream.println(',');
      nonePrinted = false;
      for (ii = 0; ii < aIndent + 2; ii++) aOutStream.print(' ');
      ((QAsnGetSRTPOamInfoIndex)e.nextElement()).print(aOutStream, aIndent + 2);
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
