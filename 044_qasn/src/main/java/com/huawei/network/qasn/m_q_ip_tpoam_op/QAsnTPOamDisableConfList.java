/*
 * Wraps a Vector of QAsnTPOamDisableConf entries so the whole list can be encoded as one
 * sequence-of and decoded back element by element. print renders the entries one per indented
 * block, comma-separated and enclosed in braces.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamDisableConfList extends Vector implements FStruct
{
  public QAsnTPOamDisableConfList()
  {
  }

  public QAsnTPOamDisableConfList(QAsnTPOamDisableConfList arg)
  {
    // Only the references are copied, so both lists point at the same QAsnTPOamDisableConf
    // objects.
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
      addElement((QAsnTPOamDisableConf)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Elements are written in Vector order; decoding restores that order by appending.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((QAsnTPOamDisableConf)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass creates an empty element and lets it read its own fields; existing list contents
    // stay in front of the decoded ones.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnTPOamDisableConf tmp = new QAsnTPOamDisableConf();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      // The separator is printed before an element rather than after, so no comma trails the last
      // one; an empty list prints just the header and closing brace.
      if(!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
      ((QAsnTPOamDisableConf)e.nextElement()).print(os,indent+2);
      if(!e.hasMoreElements()) { os.println(); }
    }
    for(int ii=0;ii<indent;ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }

}
