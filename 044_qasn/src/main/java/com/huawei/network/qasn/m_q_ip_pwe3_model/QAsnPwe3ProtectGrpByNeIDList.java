/*
 * A growable list of per-identifier entries that is encoded as a sequence-of and decoded by
 * reading entries until the decoder reports that the sequence-of is finished. It extends the raw
 * Vector, so every element must be a QAsnPwe3ProtectGrpByNeID. serialize and print cast each
 * element and throw ClassCastException on any other type.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ProtectGrpByNeIDList extends Vector implements FStruct
{
	public QAsnPwe3ProtectGrpByNeIDList()
	{
	}

	/**
	 * Adds the same element objects to the new list, so an edit to an entry shows through both
	 * lists.
	 */
	public QAsnPwe3ProtectGrpByNeIDList( QAsnPwe3ProtectGrpByNeIDList arg )
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
			addElement( (QAsnPwe3ProtectGrpByNeID)e.nextElement() );
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() )
			( (QAsnPwe3ProtectGrpByNeID)e.nextElement() ).serialize( enc );
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty sequence-of ends the loop at once
		// and adds nothing.
		while ( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnPwe3ProtectGrpByNeID tmp = new QAsnPwe3ProtectGrpByNeID();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * Puts a comma-newline between elements and a plain newline after the last one. For two
	 * elements at indent 0 this gives "{ -- SEQUENCE OF --", then two lines at 2 spaces, the first
	 * ending in a comma, then "}". An empty list prints only the opening line and the brace.
	 */
	public void print( PrintStream os, int indent )
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		Enumeration e = elements();
		while ( e.hasMoreElements() )
		{
			if ( !nonePrinted )
				os.println( ',' );
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			( (QAsnPwe3ProtectGrpByNeID)e.nextElement() ).print( os, indent + 2 );
			if ( !e.hasMoreElements() )
				os.println();
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os ) {
		print( os, 0 );
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
