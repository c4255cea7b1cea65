/*
 * Stores QAsnOTNClientAttr records in a raw Vector and converts them as a single sequence-of.
 * serialize writes elements in Vector order, and deserialize appends to the existing contents
 * rather than clearing them.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNClientAttrList extends java.util.Vector implements FStruct // SequenceOf
{
	public QAsnOTNClientAttrList() {
	}

	public QAsnOTNClientAttrList( QAsnOTNClientAttrList arg )
	{
		QAsnOTNClientAttr tmp;
		// The new list holds the very same QAsnOTNClientAttr objects as arg, so a change made
		// through either list is visible in both.
		for( java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
		{
			tmp = (QAsnOTNClientAttr)e.nextElement();
			addElement( tmp );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for( java.util.Enumeration e = elements(); e.hasMoreElements(); )	
			((QAsnOTNClientAttr)e.nextElement()).serialize( enc );
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes one QAsnOTNClientAttr per pass until finishedBy signals the end of the
		// sequence-of; zero elements leave the list unchanged.
		while( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnOTNClientAttr tmp = new QAsnOTNClientAttr();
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
			if( !nonePrinted )
				os.println( ',' );
			nonePrinted = false;

			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
			((QAsnOTNClientAttr)e.nextElement()).print( os, indent + 2 );
			if( !e.hasMoreElements() ) os.println();
		}
		
		for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
		os.print( '}' );
	}

	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
