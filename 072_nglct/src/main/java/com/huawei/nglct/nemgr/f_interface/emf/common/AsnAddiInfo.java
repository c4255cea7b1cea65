package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAddiInfo implements FStruct
{
	public byte[] columnName;
	public int type;
	public byte[] value;

	// constructor ********************************************************

	/**
	* Creates a struct, which represents the ASN.1 SEQUENCE AsnAddiInfo.
	* @return A new Struct, which represents the ASN.1 SEQUENCE AsnAddiInfo.
	*/
	public AsnAddiInfo()
	{
		super();
	} // Constructor

	/**
	* Creates a deep copied struct, which represents the ASN.1 SEQUENCE AsnAddiInfo.
	* @param other The struct representing the ASN.1 SEQUENCE AsnAddiInfo, which is going to be copied.
	* @return A new deep copied Struct, which represents the ASN.1 SEQUENCE AsnAddiInfo.
	*/
	public AsnAddiInfo( AsnAddiInfo other )
	{
		super();
		// Deep copy of both arrays; if either array in other is null, this throws
		// NullPointerException.
		this.columnName = new byte[other.columnName.length];
		System.arraycopy(other.columnName, 0, columnName, 0, other.columnName.length );
		type = other.type;
		this.value = new byte[other.value.length];
		System.arraycopy(other.value, 0, value, 0, other.value.length );
	} // Copy Constructor

	// methods ************************************************************

	// Interface: FStruct

	/**
	* Generated method to Encode (serialize) Asn.1 Sequence.
	* @param Encoder enc: the encoder to be used.
	* @exception FStruException
	*/
	public void serialize( Encoder enc ) throws FStruException
	{
		// The field order columnName, type, value is the wire order and must match deserialize.
		// None of the fields is optional, so each must be set before encoding.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString( columnName );
		enc.serializeInteger( type );
		enc.serializeOctetString( value );
		enc.finishedBy( seq_nr );
	} // serialize(Encoder)

	/**
	* Generated method to Decode (deserialize) Asn.1 Sequence.
	* @param Decoder Dec: the decoder to be used.
	* @exception FStruException
	*/
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		columnName = dec.deserializeOctetString();
		type = dec.deserializeIntegerAsInt();
		// Decoded arrays replace the fields outright; nothing from the previous state is kept.
		value = dec.deserializeOctetString();
		dec.finishedBy( seq_nr );
	} // deserialize( Decoder )

	/**
	*	Generated method to Display Asn.1 Sequence.
	*	@param PrintStream os: the OutputStream used to print the value.
	*	@param indent: indent-spaces to be used to show the internal formatting.
	*/
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnAddiInfo --" );
		os.println( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "columnName = " );
		// If FormatedOutputStream fails on an IOException, a placeholder text is printed instead
		// of the bytes, and printing continues with the next field.
		try{
			new FormatedOutputStream( os ).write( columnName );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "type = " );
		os.print( type );
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "value = " );
		try{
			new FormatedOutputStream( os ).write( value );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	} // print(PrintStream, int)
	
	public void print( PrintStream os )
	{
	    this.print( os, 0 );
	}
} // AsnAddiInfo
