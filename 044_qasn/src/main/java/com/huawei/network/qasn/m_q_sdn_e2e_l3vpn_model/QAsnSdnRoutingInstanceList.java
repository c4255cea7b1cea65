/*
 * Holds an ordered, growable list of routing-instance records and encodes it as a SEQUENCE OF. On
 * encoding, each element is written by its own serialize in list order. On decoding, one new
 * record is appended per encoded element until the decoder reports the end. print and toString
 * render the elements between braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Elements are stored untyped in the Vector, and every method casts them to
 * QAsnSdnRoutingInstance. Adding any other kind of object leads to a ClassCastException on copy,
 * serialize or print.
 */
public class QAsnSdnRoutingInstanceList extends Vector implements FStruct
{

/************************************************************************/
//
// Function : QAsnSdnRoutingInstanceList
//
// Description : Default constructor
//
/************************************************************************/
public QAsnSdnRoutingInstanceList()
{
}


/************************************************************************/
//
// Function : QAsnSdnRoutingInstanceList
//
// Description : Copy constructor (the elements themselves are shared)
//
// Parameters : src : Object to be copied
//
/************************************************************************/
public QAsnSdnRoutingInstanceList( QAsnSdnRoutingInstanceList src )
{
	Enumeration e = src.elements();
	while ( e.hasMoreElements() )
		addElement( ( QAsnSdnRoutingInstance )e.nextElement() );
}


/************************************************************************/
// Implementation of FStruct methods
/************************************************************************/


public void serialize( Encoder enc )
		throws FStruException
{
	int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while ( e.hasMoreElements() )
		( ( QAsnSdnRoutingInstance )e.nextElement() ).serialize( enc );
	enc.finishedBy( seq_of_nr );
}

public void deserialize( Decoder dec )
		throws FStruException
{
	int seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy is the loop test, so each pass decodes exactly one record. Decoded records are
	// appended after any already in the list, and an empty SEQUENCE OF adds none.
	while ( !dec.finishedBy( seq_of_nr ) )
	{
		QAsnSdnRoutingInstance tmp = new QAsnSdnRoutingInstance();
		tmp.deserialize( dec );
		addElement( tmp );
	}
}

public void print( PrintStream os, int indent )
{
	// Tracks whether a comma is needed before the next element. The last element gets a newline
	// instead, and an empty list prints only the header line and the closing brace.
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
		( ( QAsnSdnRoutingInstance )e.nextElement() ).print( os, indent + 2 );
		if ( !e.hasMoreElements() )
			os.println();
	}
	for ( int ii = 0; ii < indent; ii++ )
		os.print( ' ' );
	// The closing brace is not followed by a newline, matching the record type's print.
	os.print( '}' );
}

public void print( PrintStream os )
{
	print( os, 0 );
}
@Override
public String toString()
{
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream( baos );
	print( ps );
	ps.close();

	return baos.toString();
}
}
