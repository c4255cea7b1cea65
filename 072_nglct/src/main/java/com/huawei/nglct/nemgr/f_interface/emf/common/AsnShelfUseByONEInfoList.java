/*
 * Holds an ordered list of AsnShelfUseByONEInfo entries and maps it to an ASN.1 SEQUENCE OF.
 * serialize encodes each entry in list order between serializeSequenceOf and a finishedBy given
 * the returned number. deserialize builds a fresh entry per element until the decoder reports that
 * sequence finished. print lays the entries out as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnShelfUseByONEInfoList
	extends Vector
	implements FStruct
{
public
AsnShelfUseByONEInfoList()
	{ super(); }
public
AsnShelfUseByONEInfoList
( AsnShelfUseByONEInfoList other ) {
	super( );
	// Copies references only: both lists hold the same AsnShelfUseByONEInfo objects afterwards.
	Enumeration e_ivec = other.elements();
	while( e_ivec.hasMoreElements() == true )
	{
		AsnShelfUseByONEInfo _n;
		_n = ( AsnShelfUseByONEInfo )e_ivec.nextElement();
		addElement( _n );
	}
}
public void
serialize
( Encoder enc )
  throws FStruException
{
int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e_ivec = elements();
	while ( e_ivec.hasMoreElements() == true )
	{
		AsnShelfUseByONEInfo _n;
		_n = ( AsnShelfUseByONEInfo ) e_ivec.nextElement();
_n.serialize( enc );
	}
	enc.finishedBy( seq_of_nr );
}
public void
deserialize
( Decoder dec )
  throws FStruException
{
int seq_of_nr = dec.deserializeSequenceOf();
	// Checking for the end first means an empty sequence adds nothing; decoded entries are
	// appended after any already present.
	for (;;)
	{
		if ( dec.finishedBy( seq_of_nr ) == true )
			break;
		AsnShelfUseByONEInfo _tmp;
		// A new object per element starts with its presence flag false, so an absent optional
		// field stays marked absent.
		_tmp = new AsnShelfUseByONEInfo();
		_tmp.deserialize( dec );
		addElement( _tmp );
	}
}
public void
print
( PrintStream os, int indent )
{
	os.println( "-- asn file name: AsnShelfUseByONEInfoList --" );
	boolean this_is_firsttime = true;
	os.println( "{ -- SEQUENCE OF --" );
	Enumeration e_ivec = elements();
	while ( e_ivec.hasMoreElements() == true )
	{
		// The separator goes before each entry after the first, giving "  a," then "  b" for two
		// entries at indent 0, then "}".
		if ( this_is_firsttime == false )
		{
			os.println( ',' );
		}
		this_is_firsttime = false;
		
		for( int ii = 0; ii < (indent+2); ii++ ) os.print( ' ' );
		AsnShelfUseByONEInfo _n;
		_n = ( AsnShelfUseByONEInfo ) e_ivec.nextElement();
_n.print( os , indent + 2 );
		if ( e_ivec.hasMoreElements() == false )
		{
			os.println();
		}
	}
	for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
	os.print(  '}' );
}
public void
print
( PrintStream os )
{
	print( os, 0 );
}
};
