/*
 * Keeps an ordered list of AsnEmlNeIfCommonInfo entries on top of Vector and encodes them as a
 * sequence-of, written in list order. Decoding appends entries until the decoder reports the
 * sequence finished. Printing lists the entries comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfCommonInfoList extends java.util.Vector implements FStruct
{


  public AsnEmlNeIfCommonInfoList ()
  {
  }


  /**
   * Shallow copy: the same element objects are added, not copies; an element of another type in
   * arg throws ClassCastException.
   */
  public AsnEmlNeIfCommonInfoList( AsnEmlNeIfCommonInfoList arg )
  {
    java.util.Enumeration e = arg.elements();
    while( e.hasMoreElements() ) addElement ((AsnEmlNeIfCommonInfo) e.nextElement());
  }


  /**
   * Serializes AsnEmlNeIfCommonInfoList.
   *
   * @param enc  Encoder instance that is used
   * @exception FStruException  if coding fails
   */
  public void serialize(Encoder enc) throws FStruException
  {
	int seq_of_nr;

	seq_of_nr = enc.serializeSequenceOf();
	for (java.util.Enumeration e = elements (); e.hasMoreElements (); )
	{
	  ((AsnEmlNeIfCommonInfo) e.nextElement ()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
  }


  /**
   * deserializes AsnEmlNeIfCommonInfoList. 
   *
   * @param dec  Decoder instance that is used
   * @exception FStruException  if decoding fails
   */
  public void deserialize(Decoder dec) throws FStruException
  {
	int seq_of_nr;

	seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy is polled before each element, so an empty sequence adds nothing; decoded entries
	// are appended after any already in the list.
	while (!dec.finishedBy(seq_of_nr))
	{
	  AsnEmlNeIfCommonInfo tmp = new AsnEmlNeIfCommonInfo();
	  tmp.deserialize(dec);
	  addElement (tmp);
	}
  }


  public void print (PrintStream os, int indent)
  {
    boolean nonePrinted = true;

    os.println ("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements (); e.hasMoreElements (); )
    {
      // Comma before every element but the first. Two entries print the header, entry one and a
      // comma, entry two and a newline, then the brace; an empty list prints only the header line
      // and the brace.
      if (!nonePrinted) os.println (',');
      nonePrinted = false;
      for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
      ((AsnEmlNeIfCommonInfo) e.nextElement ()).print(os, indent + 2);
      if (!e.hasMoreElements ()) os.println ();
    }
    for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
    os.print ('}');
  }


  public void print (PrintStream os)
  {
    print (os, 0);
  }


  /**
   * Gets the structure as a string.
   *
   * @return  string representation
   */
  public String toString ()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
    java.io.PrintStream ps = new java.io.PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
