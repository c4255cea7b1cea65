/*
 * Stores QAsnTPOamLBResult entries in a Vector and encodes them in list order as one sequence-of,
 * decoding them back in the same order. print shows each entry in an indented block, separated by
 * commas.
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

public class QAsnTPOamLBResultList extends Vector implements FStruct
{
  public QAsnTPOamLBResultList()
  {
  }

  public QAsnTPOamLBResultList(QAsnTPOamLBResultList arg)
  {
    // Adds arg's element objects themselves, so both lists share them.
    Enumeration e = arg.elements();
    while(e.hasMoreElements())
    {
      addElement((QAsnTPOamLBResult)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // Each element serializes itself inside the sequence-of opened here and closed by finishedBy.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((QAsnTPOamLBResult)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy doubles as the loop test, ending decoding once the sequence-of is exhausted; new
    // elements are appended without first clearing the list.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnTPOamLBResult tmp = new QAsnTPOamLBResult();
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
      // Commas go between elements only, and a newline follows the last; an empty list shows just
      // the header and the closing brace.
      if(!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for(int ii=0;ii<indent+2;ii++) {os.print(' ');}
      ((QAsnTPOamLBResult)e.nextElement()).print(os,indent+2);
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
