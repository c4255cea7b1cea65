/*
 * Keeps Integer values in a Vector and moves them as one encoded SEQUENCE OF INTEGER, in the same
 * layout as the location list. Decoding appends one entry per element read, and print writes them
 * comma-separated, one per line.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class QAsnPeriodList extends java.util.Vector implements net.quarania.fstru.FStruct {
  
  public QAsnPeriodList () 
  { }
  
  public QAsnPeriodList ( QAsnPeriodList  copyFrom) 
  {
    // The copy holds the same Integer references, which is enough because Integer cannot change.
    Enumeration it = copyFrom.elements ();
    while (it.hasMoreElements ()) 
      addElement (((Integer)  it.nextElement ()));
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                int  seq_of_nr = enc.serializeSequenceOf();
    Enumeration it = elements ();
      while (it.hasMoreElements ()) 
{
                  // Elements are written in Vector order, and deserialize restores that same
                  // order.
                  enc.serializeInteger (BigInteger.valueOf( ((Integer)  it.nextElement ()) .intValue()));
}
    enc.finishedBy (seq_of_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int  seq_of_nr = dec.deserializeSequenceOf();
 // The loop ends only when finishedBy reports the end of the sequence opened above; the list is
 // not cleared first.
 while (!dec.finishedBy (seq_of_nr)) 
      {
        // -1 stands in for an element the decoder returns as null, so the count of entries still
        // matches the count read.
        Integer  tmp = new Integer(-1);
    BigInteger  tmp_Value = dec.deserializeInteger();
    if (null != tmp_Value) tmp = tmp_Value .intValue();
        addElement (tmp);
      }
  }
  
  public void print (PrintStream os, int indent) 
  {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration it = elements ();
    while (it.hasMoreElements ()) {
      if (!nonePrinted) os.println (",");
      nonePrinted = false;
      {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
      os.print (((Integer)  it.nextElement ()).toString());
      // The last element ends with a newline and the others with a comma, so the brace always
      // starts on its own line.
      if (!it.hasMoreElements ()) os.println ();
    }
    {for (int ii=0; ii<indent; ii++) os.print (' ');}
    os.print ('}');
  }
  
  public void print (PrintStream os) 
  {
    print (os, 0);
  }
  
  public String toString () 
  {
    java.io.ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
  
}

//File: com.huawei.network.qasn.m_q_rmon.QAsnPeriodList
