/*
 * Holds the ordered per-NE results of an auto-create operation and reads and writes them as an ASN
 * SEQUENCE OF. Elements are encoded in list order, and on decode each one is read into a fresh
 * result object and appended until the decoder reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_nedetect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAutoCreateNERstList extends Vector implements FStruct
{ 
  
  public QAsnAutoCreateNERstList ()
  {
    super ();
  }

  /**
   * Copies references only: both lists end up holding the same result objects.
   */
  public QAsnAutoCreateNERstList (QAsnAutoCreateNERstList arg)
  {
    super ();
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ())
      addElement ((QAsnAutoCreateNERst) e.nextElement ());
  }

  public void serialize (Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements ();
    // The cast to QAsnAutoCreateNERst throws ClassCastException if some other object was put into
    // this raw Vector.
    while (e.hasMoreElements()) 
      ((QAsnAutoCreateNERst) e.nextElement()).serialize (enc);
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf ();
    // The end check comes before each read, so an empty SEQUENCE OF produces no elements, and
    // decoding into a non-empty list appends to it.
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnAutoCreateNERst tmp = new QAsnAutoCreateNERst ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  /**
   * A comma and newline separate elements, and a bare newline follows only the last one, so an
   * empty list prints just the header and the closing brace.
   */
  public void print (PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println (',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print (' ');
      ((QAsnAutoCreateNERst) e.nextElement()).print (os, indent + 2);
      if(!e.hasMoreElements()) 
        os.println ();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os)
  {
    print (os, 0);
  }

  public String toString ()
  { ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
