/*
 * Holds an ordered list of AsnShelfStaticInfo entries and maps it to an ASN.1 SEQUENCE OF.
 * serialize brackets the entries between serializeSequenceOf and finishedBy with the same number,
 * each entry writing its own fields in list order. deserialize reads entries until finishedBy
 * reports the end of that sequence. print writes an indented block, and the one-argument form
 * starts at indent zero.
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
 * This class wraps the ASN.1 datatype 'AsnShelfStaticInfoRspSeqOf'
 */
@Deprecated
public class AsnShelfStaticInfoRspSeqOf
	extends Vector
	implements FStruct
{

public
AsnShelfStaticInfoRspSeqOf
() {
	super();
}

public
AsnShelfStaticInfoRspSeqOf
( AsnShelfStaticInfoRspSeqOf other ) {
	super( );
	// The new list refers to the same AsnShelfStaticInfo objects as other; a change made through
	// one list is seen through the other.
	Enumeration e_ivec = other.elements();
	while( e_ivec.hasMoreElements() == true )
	{
		AsnShelfStaticInfo _n;
		_n = ( AsnShelfStaticInfo )e_ivec.nextElement();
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
		AsnShelfStaticInfo _n;
		_n = ( AsnShelfStaticInfo ) e_ivec.nextElement();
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
	// finishedBy is asked before every entry, so a zero-length sequence leaves the vector as it
	// was; entries are appended, never replacing existing ones.
	for (;;)
	{
		if ( dec.finishedBy( seq_of_nr ) == true )
			break;
		AsnShelfStaticInfo _tmp;
		_tmp = new AsnShelfStaticInfo();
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
	os.println( "-- asn file name: AsnShelfStaticInfoRspSeqOf --" );
	boolean this_is_firsttime = true;

	os.println( "{ -- SEQUENCE OF --" );
	Enumeration e_ivec = elements();
	while ( e_ivec.hasMoreElements() == true )
	{
		// For entries x and y at indent 2, the body prints four spaces and x followed by ",", then
		// four spaces and y and a line break, then two spaces and "}".
		if ( this_is_firsttime == false )
		{
			os.println( ',' );
		}
		this_is_firsttime = false;
		
		for( int ii = 0; ii < (indent+2); ii++ ) os.print( ' ' );

		AsnShelfStaticInfo _n;
		_n = ( AsnShelfStaticInfo ) e_ivec.nextElement();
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
