/*
 * Keeps an ordered list of QAsnBFDAssignedPair entries and turns it into, or rebuilds it from, an
 * encoded SEQUENCE OF, with an indented text form for logging. serialize opens a sequence-of with
 * the Encoder, writes each pair in list order and closes with the number it got back; deserialize
 * reads in the same order. toString goes through print, which hands each element to the pair's own
 * print.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBFDAssignedPairList extends Vector implements FStruct
{
    public QAsnBFDAssignedPairList()
    {
    }
    
    /**
     * Shallow copy: the new list refers to the same pair objects as arg, in the same order, so an
     * edit to a pair shows through both lists.
     */
    public QAsnBFDAssignedPairList(QAsnBFDAssignedPairList arg)
    {
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
          addElement((QAsnBFDAssignedPair) ((QAsnBFDAssignedPair)e.nextElement()));
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnBFDAssignedPair)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;
        seq_of_nr = dec.deserializeSequenceOf();
        // Reads pairs until the decoder reports the marker from deserializeSequenceOf as finished;
        // decoded pairs are appended after any elements the list already holds.
        while (!dec.finishedBy(seq_of_nr))
        {
            QAsnBFDAssignedPair tmp = new QAsnBFDAssignedPair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int indent)
    {
      // For two pairs the output is the header line, the first pair, a comma line, the second
      // pair, a newline, then '}'; an empty list prints only the header line and '}'.
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
        if (!nonePrinted)
          os.println(',');
        nonePrinted = false;
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        	os.print(' ');
        ((QAsnBFDAssignedPair)e.nextElement()).print(os,indent + 2);
        if (!e.hasMoreElements())
          os.println();
      }
      int ii;
      for (ii = 0; ii < indent; ii++)
      os.print(' ');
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
      return baos.toString();
    }
}
