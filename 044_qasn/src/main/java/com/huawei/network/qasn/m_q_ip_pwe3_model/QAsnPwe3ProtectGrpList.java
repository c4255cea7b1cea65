/*
 * Holds protection-group records in a raw Vector and writes them as one sequence-of, each through
 * its own serialize. Decoding appends new records until the decoder reports the end, so decoding
 * into a non-empty list keeps the old entries. serialize and print cast each element, so any other
 * type throws ClassCastException.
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

public class QAsnPwe3ProtectGrpList extends Vector implements FStruct
{
	public QAsnPwe3ProtectGrpList()
	{
	}

	/**
	 * Copies the references only, so both lists point at the same record objects.
	 */
	public QAsnPwe3ProtectGrpList( QAsnPwe3ProtectGrpList arg )
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
			addElement( (QAsnPwe3ProtectGrp)e.nextElement() );
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() )
			( (QAsnPwe3ProtectGrp)e.nextElement() ).serialize( enc );
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// An empty encoding ends the loop at once, because finishedBy is checked before any record
		// is read.
		while ( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnPwe3ProtectGrp tmp = new QAsnPwe3ProtectGrp();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * Puts commas between records and a newline after the last. The records are printed at indent
	 * + 2 and the closing brace at indent.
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
			( (QAsnPwe3ProtectGrp)e.nextElement() ).print( os, indent + 2 );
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
