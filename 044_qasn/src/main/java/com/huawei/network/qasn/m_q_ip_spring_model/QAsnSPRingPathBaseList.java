/*
 * Holds an ordered list of QAsnSPRingPathBase elements and encodes or decodes it as one
 * sequence-of, with each element encoding itself in list order. print writes an indented text
 * form, and toString returns it as a String.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingPathBaseList extends Vector implements FStruct
{
  public QAsnSPRingPathBaseList()
  {
  }

  /** Copy constructor. */
  public QAsnSPRingPathBaseList(QAsnSPRingPathBaseList source)
  {
    // This is a shallow copy: both lists hold the same QAsnSPRingPathBase objects, so changing a
    // label through one list shows in the other.
    for (Enumeration e = source.elements(); e.hasMoreElements();)
      addElement((QAsnSPRingPathBase)((QAsnSPRingPathBase)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr;

    seq_of_nr = enc.serializeSequenceOf();

    for (Enumeration e = elements(); e.hasMoreElements();)
      ((QAsnSPRingPathBase)((QAsnSPRingPathBase)e.nextElement())).serialize(enc);

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();

    // Elements are appended to any existing contents. Reading stops when the decoder reports
    // sequence seq_of_nr finished, so an empty sequence leaves the list unchanged.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnSPRingPathBase tmp;
      tmp = new QAsnSPRingPathBase();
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

      ((QAsnSPRingPathBase)e.nextElement()).print(os,indent + 2);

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
    // Closing flushes the PrintStream before the bytes are read. Both steps use the platform
    // default charset.
    ps.close();

    return(baos.toString());
  }
}
