/*
 * Keeps an ordered list of QAsnSrv6TePolicyResult objects in a raw Vector and encodes it as one
 * sequence-of, one element per entry in list order. Decoding appends every element it reads. print
 * nests each element two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrv6TePolicyResultList extends Vector implements FStruct
{
	public QAsnSrv6TePolicyResultList()
	{
		super();
	}

	/**
	 * Copies the list but not its elements: both lists hold the same QAsnSrv6TePolicyResult
	 * objects afterwards.
	 */
	public QAsnSrv6TePolicyResultList( QAsnSrv6TePolicyResultList arg )
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			this.addElement(
			( ( QAsnSrv6TePolicyResult )e.nextElement() ) );
		}
	}

	/**
	 * Every element must be a QAsnSrv6TePolicyResult, or the cast throws ClassCastException. An
	 * empty list writes an empty sequence-of.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while ( e.hasMoreElements() )
			( ( QAsnSrv6TePolicyResult )e.nextElement() ).serialize( enc );

		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until finishedBy reports the end of the sequence-of opened above. An
		// empty encoding adds nothing to the list.
		while ( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnSrv6TePolicyResult tmp = new QAsnSrv6TePolicyResult();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * Elements are separated by a comma and line break, with a line break after the last one. An
	 * empty list prints the header line followed directly by the closing brace.
	 */
	public void print( PrintStream os, int indent )
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );

		Enumeration e = this.elements();
		while ( e.hasMoreElements() )
		{

			if ( !nonePrinted )
				os.println( ',' );
			nonePrinted = false;
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );

			( ( QAsnSrv6TePolicyResult )e.nextElement() ).print( os, indent + 2 );
			if ( !e.hasMoreElements() )
				os.println(  );
		}

		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		this.print( os, 0 );
	}


	/**
	 * Captures print output in memory and decodes it with the platform default charset. Closing ps
	 * first flushes the output into baos.
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		this.print( ps );
		ps.close();
		return baos.toString();
	}


};
