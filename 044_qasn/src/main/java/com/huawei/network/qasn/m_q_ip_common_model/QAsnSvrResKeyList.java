/*
 * Keeps an ordered list of QAsnSvrResKey values and converts it to and from an encoded SEQUENCE OF
 * with the fstru Encoder and Decoder, or to indented text. Encoding and decoding bracket the
 * elements between a start call, which returns a number, and finishedBy with that same number.
 * Each element encodes, decodes or prints itself in list order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF
 *
 */

public class QAsnSvrResKeyList
			extends Vector
			implements FStruct
{
	/**
	 * Constructs an empty list.
	 */
	public QAsnSvrResKeyList()
	{
	}

	/**
	 * Constructs a copy of another instance that shares its elements.
	 */
	public QAsnSvrResKeyList( QAsnSvrResKeyList arg )
	{
		Enumeration e= arg.elements();
		for(;e.hasMoreElements();)
			this.addElement( (QAsnSvrResKey) e.nextElement() );
	}

	/**
	 * Overrides FStruct::serialize.
	 */
	public void serialize( Encoder enc )
    throws FStruException
  {
    int seq_of_nr= enc.serializeSequenceOf();

	    // Each element must be a QAsnSvrResKey; any other object put in through the raw Vector API
	    // fails here with a ClassCastException.
	    Enumeration e= elements();
	    for(;e.hasMoreElements();)
	      ((QAsnSvrResKey) e.nextElement()).serialize( enc );

    enc.finishedBy(seq_of_nr);
  }

	/**
	 * Overrides FStruct::deserialize.
	 */
	public void deserialize( Decoder dec )
    throws FStruException
  {
    int seq_of_nr= dec.deserializeSequenceOf();

    // Decoded elements are appended after any already held, because the list is not cleared first.
    while(!dec.finishedBy(seq_of_nr))
    {
    	QAsnSvrResKey tmp= new QAsnSvrResKey();
		tmp.deserialize( dec );
		addElement( tmp );
	}
  }

	/**
	 * Overrides FStruct::print.
	 */
	public void print( PrintStream os, int indent )
	{
		boolean nonePrinted= true;
		os.println("{ -- SEQUENCE OF --");

	  Enumeration e= elements();
	  for(;e.hasMoreElements();)
	  {
	    if( !nonePrinted )
	      os.println(',');

	    nonePrinted= false;

	    for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
	    ((QAsnSvrResKey) e.nextElement()).print( os, indent+2 );

	    if( !e.hasMoreElements() )
	      os.println();
	  }

	  for( int ii=0; ii<indent; ii++ ) os.print(' ');
	  os.print('}');
	}

	/**
	 * Overrides FStruct::print.
	 */
	public void print( PrintStream os )
	{
	  print( os, 0 );
	}

	/**
	 * Overrides Vector::toString.
	 */
	public String toString()
	{
	  // Closing the PrintStream flushes the output of print into the buffer before the buffer is
	  // read back as a String.
	  ByteArrayOutputStream baos= new ByteArrayOutputStream();
	  PrintStream ps= new PrintStream( baos );
	  print( ps );
	  ps.close();
	  return baos.toString();
	}
}
