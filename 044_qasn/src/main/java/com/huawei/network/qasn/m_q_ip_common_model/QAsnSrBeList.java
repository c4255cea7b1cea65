/*
 * A Vector of QAsnSrBe entries exchanged with the encoder and decoder as one sequence-of. Writing
 * walks the elements in index order between serializeSequenceOf and finishedBy. Reading adds a new
 * QAsnSrBe on each loop pass until the decoder's finishedBy check, given the number from
 * deserializeSequenceOf, returns true. print lays out the entries as indented text and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type: QAsnSrBeList
 */
public class QAsnSrBeList extends Vector implements FStruct 
{
  /**
   * Default Constructor
   */
  public QAsnSrBeList()
  {
  } // constructor with no initialiser
  
  /**
   * The elements of arg are added as they are, so a change made to an entry through one list shows
   * in the other.
   */
  public QAsnSrBeList(QAsnSrBeList arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
        addElement((QAsnSrBe) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // encode
    int seq_of_nr = enc.serializeSequenceOf();
    // store elements
    for(Enumeration e = elements(); e.hasMoreElements(); )
    {
      ((QAsnSrBe) e.nextElement()).serialize(enc);
    }
    // finish serializeing the sequence of
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Existing elements are kept and decoded ones are appended after them; on an empty sequence-of
   * the loop body never runs and the list stays unchanged.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    // decode
    int seq_of_nr = dec.deserializeSequenceOf();
    // deserialize elements
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnSrBe tmp = new QAsnSrBe();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for(Enumeration e = elements(); e.hasMoreElements(); )
    {
      if (!nonePrinted) { os.println((char) 44); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      ((QAsnSrBe) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) { os.println(); }
    }
    for (int ii = 0; ii < indent; ii++) { os.print((char) 32); }
    os.print((char) 125);
  }

  public void print(java.io.PrintStream os)
  {
    // call complex print method
    print(os,0);
  }

  /**
   * Returns a readable representation of this instance.
   */
  @Override
  public String toString()
  {
    // write result of print into ByteArrayOutputStream
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
