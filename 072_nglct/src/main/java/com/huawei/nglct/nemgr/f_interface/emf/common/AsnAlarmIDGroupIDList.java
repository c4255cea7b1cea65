package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlarmIDGroupIDList extends Vector implements FStruct
{
	// constructor ********************************************************

	/**
	* Creates a vector, which represents the ASN.1 SEQUENCE OF AsnAlarmIDGroupID.
	* @return A new Vector, which represents the ASN.1 SEQUENCE OF AsnAlarmIDGroupID.
	*/
	public AsnAlarmIDGroupIDList()
	{
		super();
	} // Constructor

	/**
	* Creates a shallow copied vector, which represents the ASN.1 SEQUENCE OF AsnAlarmIDGroupID.
	* @param other The vector representing the ASN.1 SEQUENCE OF AsnAlarmIDGroupID, which is going to be copied.
	* @return A new Vector holding the same elements, which represents the ASN.1 SEQUENCE OF AsnAlarmIDGroupID.
	*/
	public AsnAlarmIDGroupIDList( AsnAlarmIDGroupIDList other )
	{
		super();
		// Shallow copy: both lists share the same AsnAlarmIDGroupID objects.
		for ( Enumeration e = other.elements(); e.hasMoreElements(); ){
			addElement( (AsnAlarmIDGroupID )( (AsnAlarmIDGroupID )e.nextElement() ) );
		}
	} // Copy Constructor

	// methods ************************************************************

	// Interface: FStruct

	/**
	* Generated method to Encode (serialize) Asn.1 Sequence of .
	* @param Encoder enc: the encoder to be used.
	* @exception FStruException
	*/
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr;

		AsnAlarmIDGroupID tmp;
		// The number returned here must be handed to finishedBy so this SEQUENCE OF is closed. An
		// empty list encodes as an empty sequence.
		seq_of_nr = enc.serializeSequenceOf();
		for ( Enumeration e = elements(); e.hasMoreElements(); ){
			tmp = ( AsnAlarmIDGroupID )e.nextElement();
			tmp.serialize( enc );
		}
		enc.finishedBy( seq_of_nr );
	} // serialize(Encoder)

	/**
	* Generated method to Decode (deserialize) Asn.1 Sequence of .
	* @param Decoder Dec: the decoder to be used.
	* @exception FStruException
	*/
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr;

		AsnAlarmIDGroupID tmp;
		seq_of_nr = dec.deserializeSequenceOf();
		// Loops until the decoder reports the end of this SEQUENCE OF. New elements are appended
		// after any already in the vector.
		while ( ! dec.finishedBy( seq_of_nr ) ){
			tmp = new AsnAlarmIDGroupID();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	} // deserialize( Decoder )

	/**
	*	Generated method to Display Asn.1 Sequence Of .
	*	@param PrintStream os: the OutputStream used to print the value.
	*	@param indent: indent-spaces to be used to show the internal formatting.
	*/
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnAlarmIDGroupIDList --" );
		boolean lookahead = true;
		os.println( "{ -- SEQUENCE OF --" );
		// Commas go only between elements, and a newline follows the last one. An empty list
		// prints just the header lines and the closing brace.
		for ( Enumeration e = elements(); e.hasMoreElements(); ){
			if ( ! lookahead )
				os.println( ',' );
			lookahead = false;
			for ( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			( ( AsnAlarmIDGroupID )e.nextElement() ).print( os, indent + 2 );
			if ( ! e.hasMoreElements() )
				os.println();
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	} // print(PrintStream, int)
	
	public void print( PrintStream os ) 
	{
		this.print( os, 0 );
	}
} // AsnAlarmIDGroupIDList
