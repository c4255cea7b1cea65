/*
 * Keeps a Vector of BigInteger values and encodes, decodes and prints them as a sequence-of
 * integers. Values are written in Vector order, and decoded values are appended in the order
 * received.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 主备用ID列表
**/
public class QAsnTrailIDList extends java.util.Vector implements FStruct
{
	public QAsnTrailIDList()
	{ }

	/**
	 * Copies references, so both lists share the same BigInteger objects, which are immutable.
	 */
	public QAsnTrailIDList( QAsnTrailIDList arg )
	{
		for( java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
		{ addElement( (java.math.BigInteger)e.nextElement() ); }
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for( java.util.Enumeration e = elements(); e.hasMoreElements(); )
		{ enc.serializeInteger( (java.math.BigInteger)e.nextElement() ); }
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the end of the sequence-of. Existing elements are kept
		// and new ones are appended, so decoding into a used list makes it grow.
		while( !dec.finishedBy( seq_of_nr ) )
		{
			java.math.BigInteger tmp = dec.deserializeInteger();
			addElement( tmp );
		}
	}

	public void print( java.io.PrintStream os, int indent ) 
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		for( java.util.Enumeration e = elements(); e.hasMoreElements(); )
		{
			if( !nonePrinted )
			{ os.println( ',' ); }
			nonePrinted = false;
			for( int ii = 0; ii < indent + 2; ++ii )
			{ os.print( ' ' ); }
			// Example: elements 3 and 7 at indent 0 print as the header line, then "  3,", then "
			// 7", then "}".
			os.print( ((java.math.BigInteger)e.nextElement()).toString() );
			if( !e.hasMoreElements() )
			{ os.println(); }
		}
		for( int ii = 0; ii < indent; ++ii )
		{ os.print( ' ' ); }
		os.print( '}' );
	}

	public void print( java.io.PrintStream os ) 
	{ print( os, 0 ); }
	public String toString() 
	{ 
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
