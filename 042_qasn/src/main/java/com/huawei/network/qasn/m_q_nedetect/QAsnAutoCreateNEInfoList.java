/*
 * Holds an ordered list of auto-create NE records and reads and writes it as an ASN SEQUENCE OF
 * through the FStru encoder and decoder. Each element is written by its own serialize call in list
 * order. On decode, new records are appended until the decoder reports the sequence finished, so
 * decoding into a non-empty list adds to the elements already there.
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

public class QAsnAutoCreateNEInfoList extends Vector implements FStruct
{ 
  
  public QAsnAutoCreateNEInfoList ()
  {
    super ();
  }

  /**
   * Copies the other list element by element; the records are the same objects, not clones, so a
   * field changed on one is seen through both lists.
   */
  public QAsnAutoCreateNEInfoList (QAsnAutoCreateNEInfoList arg)
  {
    super ();
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ())
      addElement ((QAsnAutoCreateNEInfo) e.nextElement ());
  }

  public void serialize (Encoder enc) throws FStruException
  {
    // Every element is cast to QAsnAutoCreateNEInfo, so any other object added to this raw Vector
    // throws ClassCastException here.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements ();
    while (e.hasMoreElements()) 
      ((QAsnAutoCreateNEInfo) e.nextElement()).serialize (enc);
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf ();
    // finishedBy is tested before each element, so an empty SEQUENCE OF adds nothing.
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnAutoCreateNEInfo tmp = new QAsnAutoCreateNEInfo ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  /**
   * Elements are joined by a comma and newline, and only the last one is followed by a bare
   * newline, so an empty list prints the header line followed directly by the closing brace at the
   * given indent.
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
      ((QAsnAutoCreateNEInfo) e.nextElement()).print (os, indent + 2);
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
