/*
 * Keeps an ordered list of QAsnSrv6TePolicy records in a raw Vector and encodes it as one
 * sequence-of, one element per record in list order. Decoding appends every record it reads, so
 * existing entries stay in front.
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

public class QAsnSrv6TePolicyList extends Vector implements FStruct
{
	public QAsnSrv6TePolicyList()
	{
		super();
	}

	/**
	 * Copies the list but not the records: both lists hold the same QAsnSrv6TePolicy objects, so a
	 * change to a record made through one list shows in the other.
	 */
	public QAsnSrv6TePolicyList( QAsnSrv6TePolicyList arg )
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			this.addElement(
			( ( QAsnSrv6TePolicy )e.nextElement() ) );
		}
	}

	/**
	 * Every element must be a QAsnSrv6TePolicy, or the cast throws ClassCastException. An empty
	 * list writes an empty sequence-of.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while ( e.hasMoreElements() )
			( ( QAsnSrv6TePolicy )e.nextElement() ).serialize( enc );

		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one record into a new object, until finishedBy reports the end of the
		// sequence-of opened above.
		while ( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnSrv6TePolicy tmp = new QAsnSrv6TePolicy();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * Records are separated by a comma and line break and nested at indent + 2. An empty list
	 * prints the header followed directly by the closing brace.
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

			( ( QAsnSrv6TePolicy )e.nextElement() ).print( os, indent + 2 );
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
