/*
 * Stores QAsnTeGlobalAttributeChange entries in a Vector and encodes, decodes and prints them as a
 * sequence-of. Elements are written in Vector order and read back by appending them in the order
 * received. An empty Vector encodes as an empty sequence-of.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTeGlobalAttributeChange;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* TE全局属性修改上报
**/
public class QAsnTeGlobalAttributeChangeRpt extends java.util.Vector implements FStruct
{
	public QAsnTeGlobalAttributeChangeRpt()
	{ }

	/**
	 * Copies references only, so both Vectors hold the same element objects. An element of any
	 * other type makes the cast throw.
	 */
	public QAsnTeGlobalAttributeChangeRpt( QAsnTeGlobalAttributeChangeRpt arg )
	{
		for( java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
		{ addElement( (QAsnTeGlobalAttributeChange)e.nextElement() ); }
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for( java.util.Enumeration e = elements(); e.hasMoreElements(); )
		{ ((QAsnTeGlobalAttributeChange)e.nextElement()).serialize( enc ); }
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy reports when this sequence-of has ended, so each pass decodes one entry.
		// Entries are appended to whatever the Vector already holds.
		while( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnTeGlobalAttributeChange tmp = new QAsnTeGlobalAttributeChange();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	public void print( java.io.PrintStream os, int indent ) 
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		for( java.util.Enumeration e = elements(); e.hasMoreElements(); )
		{
			// Commas go only between entries, and the last entry is followed by a newline instead.
			// An empty Vector prints the header line and then the closing brace.
			if( !nonePrinted )
			{ os.println( ',' ); }
			nonePrinted = false;
			for( int ii = 0; ii < indent + 2; ++ii )
			{ os.print( ' ' ); }
			((QAsnTeGlobalAttributeChange)e.nextElement()).print( os, indent + 2 );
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
