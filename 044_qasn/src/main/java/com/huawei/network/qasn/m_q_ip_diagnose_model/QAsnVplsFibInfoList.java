/*
 * Stores an ordered list of QAsnVplsFibInfo records in a Vector and encodes it as a SEQUENCE OF,
 * serializing each element in list order. deserialize appends elements until the decoder reports
 * the end of the sequence. print lists the elements, one per indented entry, between braces.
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

public class QAsnVplsFibInfoList extends Vector implements FStruct
{


  public QAsnVplsFibInfoList() {}

  /**
   * Shallow copy: the element objects are shared with arg. Any element that is not a
   * QAsnVplsFibInfo causes a ClassCastException.
   */
  public QAsnVplsFibInfoList(QAsnVplsFibInfoList arg)
  {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
    {
      addElement( (QAsnVplsFibInfo)e.nextElement() );
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      ((QAsnVplsFibInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    // Each pass decodes one element and appends it, so decoding into a list that is not empty
    // keeps the existing elements ahead of the new ones.
    while( ! dec.finishedBy(seqOfNr) )
    {
      QAsnVplsFibInfo tmp = new QAsnVplsFibInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * An empty list prints only the header line and the closing brace; otherwise elements are
   * separated by ",\n", and a newline follows the last one.
   */
  public void print(PrintStream os,int indent)
  {
    int ii;

    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while( e.hasMoreElements() )
    {
      if( ! nonePrinted )
      {
        os.println(',');
      }
      nonePrinted = false;
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      ((QAsnVplsFibInfo)e.nextElement()).print(os,indent+2);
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
