/*
 * Keeps an ordered list of QAsnNeIDAndMaxTestID pairs and converts it to and from a sequence-of
 * encoding and indented text. serialize brackets the elements between serializeSequenceOf and
 * finishedBy with the same number, so each element's encoding lands inside that sequence;
 * deserialize appends new pairs until finishedBy reports the sequence done. print places each pair
 * two spaces deeper with commas between, and toString captures print(os, 0).
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDAndMaxTestIDList
    extends Vector
    implements FStruct
{
  public QAsnNeIDAndMaxTestIDList()
  {
  }
  
  /**
   * Copies references only; both lists then hold the same pair objects.
   */
  public QAsnNeIDAndMaxTestIDList(QAsnNeIDAndMaxTestIDList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnNeIDAndMaxTestID)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while(e.hasMoreElements()) {
    	( (QAsnNeIDAndMaxTestID) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // Decoded pairs are appended, so decoding into a non-empty list keeps the earlier entries in
    // front of them.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnNeIDAndMaxTestID tmp = new QAsnNeIDAndMaxTestID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent){
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
  
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
  
      ((QAsnNeIDAndMaxTestID) e.nextElement()).print(os, indent+2);

      // The newline after the last pair puts the closing brace on its own line; an empty list
      // prints just the header and the brace.
      if (!e.hasMoreElements()) { os.println(); }
    }
  
    for (int ii = 0; ii < indent; ii++){ os.print(' '); }
    os.print('}');
  }
  
  public void print(PrintStream os){ print(os, 0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
