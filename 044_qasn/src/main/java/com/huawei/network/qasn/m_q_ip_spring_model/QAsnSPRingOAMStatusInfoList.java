/*
 * Holds an ordered list of QAsnSPRingOAMStatusInfo elements and encodes or decodes it as one
 * sequence-of, with each element doing its own encoding in list order. print writes an indented
 * text form, and toString returns that form as a String.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingOAMStatusInfoList extends Vector implements FStruct
{
  public QAsnSPRingOAMStatusInfoList()
  {
  }

  /** Copy constructor. */
  public QAsnSPRingOAMStatusInfoList(QAsnSPRingOAMStatusInfoList source)
  {
    // This is a shallow copy: each element reference from source is added as is, so both lists
    // share the same element objects. A source element of any other type throws ClassCastException
    // here.
    for (Enumeration e = source.elements(); e.hasMoreElements();)
      addElement((QAsnSPRingOAMStatusInfo)((QAsnSPRingOAMStatusInfo)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr;

    // The number returned here is passed back to finishedBy, which closes this same sequence after
    // every element has been written.
    seq_of_nr = enc.serializeSequenceOf();

    for (Enumeration e = elements(); e.hasMoreElements();)
      ((QAsnSPRingOAMStatusInfo)((QAsnSPRingOAMStatusInfo)e.nextElement())).serialize(enc);

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();

    // Decoded elements are appended to whatever the list already holds. Reading stops once the
    // decoder reports that sequence seq_of_nr is finished, so an empty sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnSPRingOAMStatusInfo tmp;
      tmp = new QAsnSPRingOAMStatusInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os,int indent)
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      if(!nonePrinted)
        os.println(',');

      nonePrinted = false;

      for(int ii = 0;ii < indent + 2;ii++) os.print(' ');

      ((QAsnSPRingOAMStatusInfo)e.nextElement()).print(os,indent + 2);

      if(!e.hasMoreElements())
       os.println();
    }

    for(int ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {

    java.io.ByteArrayOutputStream baos;
    java.io.PrintStream ps;

    baos = new java.io.ByteArrayOutputStream();
    ps   = new java.io.PrintStream(baos);
    print(ps);
    ps.close();

    return(baos.toString());
  }

}
