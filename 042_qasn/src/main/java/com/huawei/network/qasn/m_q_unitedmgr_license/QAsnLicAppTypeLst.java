/*
 * List of QAsnLicAppType elements, built on Vector, that encodes as a SEQUENCE OF with the
 * elements written one after another. Decoding appends elements until the decoder reports the end
 * of that sequence. Every access casts the element, so a non-QAsnLicAppType added through the raw
 * Vector API throws ClassCastException in serialize or print.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLicAppTypeLst extends Vector implements FStruct
{
	public QAsnLicAppTypeLst()
	{
	}

	/**
	 * Copies references only: both lists then hold the same element objects, so a change to an
	 * element through one list shows in the other.
	 */
	public QAsnLicAppTypeLst(QAsnLicAppTypeLst arg)
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() ) {
			addElement( (QAsnLicAppType) e.nextElement() );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() ) {
			( (QAsnLicAppType) e.nextElement() ).serialize( enc );
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// An empty encoded sequence ends the loop at once and adds nothing; decoded elements are
		// appended after any already in this list, because nothing clears it first.
		while ( !dec.finishedBy( seq_of_nr ) ) {
			QAsnLicAppType tmp = new QAsnLicAppType();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * A comma goes before every element except the first, and the final newline comes only after
	 * the last one. Two elements print the header, element one followed by ",", element two, a
	 * newline, then "}"; an empty list prints only the header line and "}".
	 */
	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		Enumeration e = elements();
		while ( e.hasMoreElements() ) {
			if ( !nonePrinted ) {
				os.println( ',' );
			}
			nonePrinted = false;
			for ( ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			( (QAsnLicAppType) e.nextElement() ).print( os, indent + 2 );
			if ( !e.hasMoreElements() ) {
				os.println();
			}
		}
		for ( ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
