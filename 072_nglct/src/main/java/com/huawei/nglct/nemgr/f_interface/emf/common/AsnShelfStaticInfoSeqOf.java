/*
 * Holds an ordered list of AsnResAttrTab rows and maps it to an ASN.1 SEQUENCE OF. serialize
 * encodes the rows in list order inside a sequence opened by serializeSequenceOf and closed by
 * finishedBy with the returned number. deserialize reads rows until the decoder reports that
 * sequence ended. print writes each row two columns deeper than the list itself.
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
 * This class wraps the ASN.1 datatype 'AsnShelfStaticInfoSeqOf'
 */
@Deprecated
public class AsnShelfStaticInfoSeqOf
	extends Vector
	implements FStruct
{

public
AsnShelfStaticInfoSeqOf
() {
	super();
}

public
AsnShelfStaticInfoSeqOf
( AsnShelfStaticInfoSeqOf other ) {
	super( );
	// Shares rather than duplicates the rows of other; each row must be an AsnResAttrTab or the
	// cast fails.
	Enumeration e_ivec = other.elements();
	while( e_ivec.hasMoreElements() == true )
	{
		AsnResAttrTab _n;
		_n = ( AsnResAttrTab )e_ivec.nextElement();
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
		AsnResAttrTab _n;
		_n = ( AsnResAttrTab ) e_ivec.nextElement();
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
	// The loop tests for the end before decoding, so no row is built for an empty sequence; rows
	// are appended to any already held.
	for (;;)
	{
		if ( dec.finishedBy( seq_of_nr ) == true )
			break;
		AsnResAttrTab _tmp;
		_tmp = new AsnResAttrTab();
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
	os.println( "-- asn file name: AsnShelfStaticInfoSeqOf --" );
	boolean this_is_firsttime = true;

	os.println( "{ -- SEQUENCE OF --" );
	Enumeration e_ivec = elements();
	while ( e_ivec.hasMoreElements() == true )
	{
		// An empty list prints only the header lines and the closing brace; otherwise rows are
		// joined by a comma and line break, the last row followed by a line break.
		if ( this_is_firsttime == false )
		{
			os.println( ',' );
		}
		this_is_firsttime = false;
		
		for( int ii = 0; ii < (indent+2); ii++ ) os.print( ' ' );

		AsnResAttrTab _n;
		_n = ( AsnResAttrTab ) e_ivec.nextElement();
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
