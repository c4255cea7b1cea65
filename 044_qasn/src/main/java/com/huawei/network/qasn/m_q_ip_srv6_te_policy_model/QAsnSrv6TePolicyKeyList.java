/*
 * Keeps an ordered list of QAsnSrv6TePolicyKey objects in a raw Vector and encodes it as one
 * sequence-of, one element per entry in list order. Decoding appends every element it reads, so
 * decoding into a non-empty list keeps the existing entries in front.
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

public class QAsnSrv6TePolicyKeyList extends Vector implements FStruct
{
	public QAsnSrv6TePolicyKeyList()
	{
		super();
	}

	/**
	 * Copies the list but not its elements: both lists then hold the same key objects, so a change
	 * to a key made through one list shows in the other.
	 */
	public QAsnSrv6TePolicyKeyList( QAsnSrv6TePolicyKeyList arg )
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			this.addElement(
			( ( QAsnSrv6TePolicyKey )e.nextElement() ) );
		}
	}

	/**
	 * Every element must be a QAsnSrv6TePolicyKey, or the cast throws ClassCastException. An empty
	 * list writes an empty sequence-of.
	 */
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while ( e.hasMoreElements() )
			( ( QAsnSrv6TePolicyKey )e.nextElement() ).serialize( enc );

		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test here. The loop keeps reading keys until it reports the end
		// of the sequence-of opened above.
		while ( !dec.finishedBy( seq_of_nr ) )
		{
			QAsnSrv6TePolicyKey tmp = new QAsnSrv6TePolicyKey();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * Separates elements with a comma and line break and ends the last one with a line break. An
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

			( ( QAsnSrv6TePolicyKey )e.nextElement() ).print( os, indent + 2 );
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
