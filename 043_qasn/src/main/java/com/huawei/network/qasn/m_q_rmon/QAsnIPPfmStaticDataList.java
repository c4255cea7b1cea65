/*
 * Keeps QAsnIPPfmStaticData records in a Vector and moves them as one encoded SEQUENCE OF, each
 * element encoding and decoding itself in turn. print lists the elements inside braces, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class QAsnIPPfmStaticDataList extends java.util.Vector implements net.quarania.fstru.FStruct {
  
  public QAsnIPPfmStaticDataList () 
  { }
  
  public QAsnIPPfmStaticDataList ( QAsnIPPfmStaticDataList  copyFrom) 
  {
    // The copy adds the same element objects, so changing a field of a record through one list
    // shows through the other.
    Enumeration it = copyFrom.elements ();
    while (it.hasMoreElements ()) 
      addElement (((QAsnIPPfmStaticData)  it.nextElement ()));
  }
  
  public void serialize (Encoder enc)
    throws FStruException
  {
                int  seq_of_nr = enc.serializeSequenceOf();
    Enumeration it = elements ();
      // Each element is cast before use, so any element of another type throws ClassCastException
      // partway through encoding.
      while (it.hasMoreElements ()) 
        ((QAsnIPPfmStaticData)  it.nextElement ()).serialize (enc);
    enc.finishedBy (seq_of_nr);
  }
  
  public void deserialize (Decoder dec)
    throws FStruException
  {
                int  seq_of_nr = dec.deserializeSequenceOf();
 // finishedBy serves as the loop test: elements are read until the decoder reports the end of the
 // sequence opened above, and each is appended after whatever the list already holds.
 while (!dec.finishedBy (seq_of_nr)) 
      {
        // A new record each pass keeps the decoded elements separate objects.
        QAsnIPPfmStaticData  tmp = new QAsnIPPfmStaticData();
        tmp.deserialize (dec);
        addElement (tmp);
      }
  }
  
  public void print (PrintStream os, int indent) 
  {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration it = elements ();
    while (it.hasMoreElements ()) {
      // The comma goes before every element but the first, and a newline follows the last, so two
      // elements print as "  {...}," then "  {...}" then "}".
      if (!nonePrinted) os.println (",");
      nonePrinted = false;
      {for (int ii=0; ii<indent+2; ii++) os.print (' ');}
      ((QAsnIPPfmStaticData)  it.nextElement ()).print (os, indent+2);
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

//File: com.huawei.network.qasn.m_q_rmon.QAsnIPPfmStaticDataList
