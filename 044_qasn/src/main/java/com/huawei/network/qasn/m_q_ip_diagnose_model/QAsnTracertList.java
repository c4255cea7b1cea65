/*
 * Stores an ordered list of QAsnTracert records in a Vector and encodes it as a SEQUENCE OF, one
 * element after another. deserialize appends each decoded element until the decoder reports the
 * end of the sequence. print lists the elements between braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTracertList extends Vector implements FStruct
{


  public QAsnTracertList() {}

  /**
   * Shallow copy: the new list holds the same QAsnTracert objects as arg, not copies of them. A
   * non-QAsnTracert element makes the cast throw ClassCastException.
   */
  public QAsnTracertList(QAsnTracertList arg)
  {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
    {
      addElement( (QAsnTracert)e.nextElement() );
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      ((QAsnTracert)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    // finishedBy checks whether the sequence has ended, so an empty input adds nothing. Elements
    // are appended to any already in the list.
    while( ! dec.finishedBy(seqOfNr) )
    {
      QAsnTracert tmp = new QAsnTracert();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os,int indent)
  {
    int ii;

    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      // A separating comma goes before every element except the first, and a newline goes after
      // the last one.
      if( ! nonePrinted )
      {
        os.println(',');
      }
      nonePrinted = false;
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      ((QAsnTracert)e.nextElement()).print(os,indent+2);
      if( ! e.hasMoreElements() )
      {
        os.println();
      }
    }
    for(ii=0; ii<indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
