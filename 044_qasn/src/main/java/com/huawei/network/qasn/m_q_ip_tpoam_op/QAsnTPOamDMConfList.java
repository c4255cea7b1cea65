/*
 * Keeps an ordered list of QAsnTPOamDMConf elements in a Vector and encodes it as a sequence-of,
 * element by element. Decoding builds a fresh element per entry until the decoder reports the end,
 * and print lists the elements comma-separated inside braces.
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

public class QAsnTPOamDMConfList extends Vector implements FStruct
{
  public QAsnTPOamDMConfList()
  {
  }

  public QAsnTPOamDMConfList(QAsnTPOamDMConfList arg)
  {
    // The new list holds the same element objects as arg, so later edits to an element show
    // through both lists.
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
      addElement((QAsnTPOamDMConf)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((QAsnTPOamDMConf)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until finishedBy reports the sequence-of is done; decoded elements are appended after
    // any already in the list, which is not cleared first.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnTPOamDMConf tmp = new QAsnTPOamDMConf();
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
      // A comma precedes every element but the first, and the last is followed by a newline; an
      // empty list prints only the header and the closing brace.
      if(!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
      ((QAsnTPOamDMConf)e.nextElement()).print(os,indent+2);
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
