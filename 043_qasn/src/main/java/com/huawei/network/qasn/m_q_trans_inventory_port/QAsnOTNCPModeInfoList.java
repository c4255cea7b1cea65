/*
 * Keeps an ordered, untyped Vector of QAsnOTNCPModeInfo records and encodes it as one sequence-of,
 * element by element in Vector order. deserialize appends decoded records to whatever the list
 * already holds.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNCPModeInfoList extends java.util.Vector implements FStruct // SequenceOf
{
	public QAsnOTNCPModeInfoList() {
	}

	public QAsnOTNCPModeInfoList( QAsnOTNCPModeInfoList arg )
	{
		QAsnOTNCPModeInfo tmp;
		// Adds arg's element references, not copies, so both lists share the same
		// QAsnOTNCPModeInfo objects.
		for( java.util.Enumeration e = arg.elements(); e.hasMoreElements(); )
		{
			tmp = (QAsnOTNCPModeInfo)e.nextElement();
			addElement( tmp );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for( java.util.Enumeration e = elements(); e.hasMoreElements(); )	
			((QAsnOTNCPModeInfo)e.nextElement()).serialize( enc );
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy reports whether the sequence-of has ended, so an empty encoding adds nothing
		// and each pass decodes exactly one record.
		while( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnOTNCPModeInfo tmp = new QAsnOTNCPModeInfo();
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
			((QAsnOTNCPModeInfo)e.nextElement()).print( os, indent + 2 );
			// With two elements at indent 0, the output is "{ -- SEQUENCE OF --", then "  {...},"
			// and "  {...}" each on its own line, then "}".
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
