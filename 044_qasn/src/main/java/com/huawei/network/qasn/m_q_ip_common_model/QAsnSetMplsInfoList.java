/*
 * A growable list of QAsnSetMplsInfo elements that is written and read as one sequence-of through
 * the Encoder and Decoder, and can render itself as indented text. serialize opens the
 * sequence-of, writes each element in Vector order, and closes it with the number the encoder
 * handed back. deserialize mirrors that, reading elements until the decoder reports the
 * sequence-of finished. print builds the text form and toString captures it as a String.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Type: QAsnSetMplsInfoList
 */
public class QAsnSetMplsInfoList extends Vector implements FStruct 
{
  /**
   * Default Constructor
   */
  public QAsnSetMplsInfoList()
  {
  } // constructor with no initialiser
  
  /**
   * Copies element references, not elements, so both lists then share the same QAsnSetMplsInfo
   * objects; an element of arg that is not a QAsnSetMplsInfo fails the cast.
   */
  public QAsnSetMplsInfoList(QAsnSetMplsInfoList arg)
  {
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
        addElement((QAsnSetMplsInfo) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // encode
    int seq_of_nr = enc.serializeSequenceOf();
    // store elements
    for(Enumeration e = elements(); e.hasMoreElements(); )
    {
      ((QAsnSetMplsInfo) e.nextElement()).serialize(enc);
    }
    // finish serializeing the sequence of
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to any elements already held, so call it on an empty list to get just the decoded
   * ones.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    // decode
    int seq_of_nr = dec.deserializeSequenceOf();
    // deserialize elements
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnSetMplsInfo tmp = new QAsnSetMplsInfo();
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
      // A comma and line break go before every element except the first, so elements are separated
      // but not followed by a comma.
      if (!nonePrinted) { os.println((char) 44); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) { os.print((char) 32); }
      ((QAsnSetMplsInfo) e.nextElement()).print(os, indent + 2);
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
