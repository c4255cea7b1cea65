/*
 * Holds an ordered list of AsnResID elements and maps it to an ASN.1 SEQUENCE OF. serialize opens
 * the sequence with the encoder, lets each element encode itself in list order, then closes it
 * with the number the opening call returned. deserialize mirrors this, reading elements until the
 * decoder reports that sequence finished. print renders the list as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class wraps the ASN.1 datatype 'AsnShelfFrameNodesRspSeqOf'
 */
@Deprecated
public class AsnShelfFrameNodesRspSeqOf
	extends Vector
	implements FStruct
{

public
AsnShelfFrameNodesRspSeqOf
() {
	super();
}

public
AsnShelfFrameNodesRspSeqOf
( AsnShelfFrameNodesRspSeqOf other ) {
	super( );
	// Adds the very element objects held by other, so both lists share their elements; an element
	// that is not an AsnResID makes the cast throw.
	Enumeration e_ivec = other.elements();
	while( e_ivec.hasMoreElements() == true )
	{
		AsnResID _n;
		_n = ( AsnResID )e_ivec.nextElement();
		addElement( _n );
	}
}

/**
 * Encodes an instance using the passed encoder instance
 */
public void
serialize
( Encoder enc )
  throws FStruException
{
int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e_ivec = elements();
	while ( e_ivec.hasMoreElements() == true )
	{
		AsnResID _n;
		_n = ( AsnResID ) e_ivec.nextElement();
_n.serialize( enc );
	}
	enc.finishedBy( seq_of_nr );

}

/**
 * Decodes an instance using the passed decoder instance
 */
public void
deserialize
( Decoder dec )
  throws FStruException
{
int seq_of_nr = dec.deserializeSequenceOf();
	// The end check runs before each read, so an empty sequence adds nothing, and decoded elements
	// are appended after any the vector already holds.
	for (;;)
	{
		if ( dec.finishedBy( seq_of_nr ) == true )
			break;
		AsnResID _tmp;
		_tmp = new AsnResID();
		_tmp.deserialize( dec );
		addElement( _tmp );
	}
}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnShelfFrameNodesRspSeqOf --" );
	boolean this_is_firsttime = true;

	os.println( "{ -- SEQUENCE OF --" );
	Enumeration e_ivec = elements();
	while ( e_ivec.hasMoreElements() == true )
	{
		// A comma and line break go before every element but the first, and a line break after the
		// last, so two elements at indent 0 print as "  a," then "  b" then "}".
		if ( this_is_firsttime == false )
		{
			os.println( ',' );
		}
		this_is_firsttime = false;
		
		for( int ii = 0; ii < (indent+2); ii++ ) os.print( ' ' );

		AsnResID _n;
		_n = ( AsnResID ) e_ivec.nextElement();
_n.print( os , indent + 2 );

		if ( e_ivec.hasMoreElements() == false )
		{
			os.println();
		}
	}

	for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
	os.print(  '}' );

}

/**
 * Provides pretty print functionality for instances.
 */
public void
print
( PrintStream os )
{
	print( os, 0 );
}
}
