/*
 * Holds an ordered list of QAsnMIPPolicy elements and turns it into a sequence-of encoding through
 * the Encoder, back from one through the Decoder, and into indented text. serialize opens a
 * sequence-of, lets each element write itself in list order, then closes it with the number the
 * open call returned. deserialize appends elements until the decoder reports that sequence
 * finished. toString gives the same text as print(os, 0) by capturing it in a byte buffer.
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

public class QAsnMIPPolicyList
    extends Vector
    implements FStruct
{
  public QAsnMIPPolicyList()
  {
  }
  
  /**
   * Shallow copy: the same element objects are added, so a change to an element shows in both
   * lists; any element that is not a QAsnMIPPolicy makes the cast throw ClassCastException.
   */
  public QAsnMIPPolicyList(QAsnMIPPolicyList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnMIPPolicy)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while(e.hasMoreElements()) {
    	( (QAsnMIPPolicy) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // The loop test runs before each element, so an empty encoded sequence adds nothing; elements
    // are appended to whatever the list already holds.
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnMIPPolicy tmp = new QAsnMIPPolicy();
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
  
      ((QAsnMIPPolicy) e.nextElement()).print(os, indent+2);

      // Only the last element ends its own line here, because earlier ones are closed by the comma
      // println, so the closing brace always starts a fresh line; an empty list prints just the
      // header line and the brace.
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
