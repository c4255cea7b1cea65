package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAddSnmpDevReqSeqOf extends Vector implements FStruct
{
	// constructor ********************************************************

	/**
	* Creates a vector, which represents the ASN.1 SEQUENCE OF AsnTopoDevType.
	* @return A new Vector, which represents the ASN.1 SEQUENCE OF AsnTopoDevType.
	*/
	public AsnAddSnmpDevReqSeqOf()
	{
		super();
	} // Constructor

	/**
	* Creates a shallow copied vector, which represents the ASN.1 SEQUENCE OF AsnTopoDevType.
	* @param other The vector representing the ASN.1 SEQUENCE OF AsnTopoDevType, which is going to be copied.
	* @return A new Vector holding the same elements, which represents the ASN.1 SEQUENCE OF AsnTopoDevType.
	*/
	public AsnAddSnmpDevReqSeqOf( AsnAddSnmpDevReqSeqOf other )
	{
		super();
		// Shallow copy: the new vector holds the same AsnTopoDevType references, so changing an
		// element through one list changes it in the other. A null other throws
		// NullPointerException.
		for ( Enumeration e = other.elements(); e.hasMoreElements(); ){
			addElement( (AsnTopoDevType )( (AsnTopoDevType )e.nextElement() ) );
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

		AsnTopoDevType tmp;
		// The number returned here must be passed to finishedBy so the encoder can close this
		// SEQUENCE OF. An empty vector still yields an opening and a closing with no elements
		// between them.
		seq_of_nr = enc.serializeSequenceOf();
		for ( Enumeration e = elements(); e.hasMoreElements(); ){
			tmp = ( AsnTopoDevType )e.nextElement();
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

		AsnTopoDevType tmp;
		seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports the end of this SEQUENCE OF. Decoded items
		// are appended, so calling this on a non-empty vector keeps the old elements in front of
		// them.
		while ( ! dec.finishedBy( seq_of_nr ) ){
			tmp = new AsnTopoDevType();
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
		os.println( "-- asn file name: AsnAddSnmpDevReqSeqOf --" );
		boolean lookahead = true;
		os.println( "{ -- SEQUENCE OF --" );
		// lookahead suppresses the comma before the first element, so the separators fall only
		// between items. With no elements the loop never runs and only the closing brace is
		// printed after the header.
		for ( Enumeration e = elements(); e.hasMoreElements(); ){
			if ( ! lookahead )
				os.println( ',' );
			lookahead = false;
			for ( int ii = 0; ii < ( indent + 2 ); ii++ )
				os.print( ' ' );
			( ( AsnTopoDevType )e.nextElement() ).print( os, indent + 2 );
			// The newline after the last element puts the closing brace on its own line.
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
    
} // AsnAddSnmpDevReqSeqOf
