package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnAdditionInfo implements FStruct
{
	public byte[] strName;
	public byte[] strValue;

	// constructor ********************************************************

	/**
	* Creates a struct, which represents the ASN.1 SEQUENCE AsnAdditionInfo.
	* @return A new Struct, which represents the ASN.1 SEQUENCE AsnAdditionInfo.
	*/
	public AsnAdditionInfo()
	{
		super();
	} // Constructor

	/**
	* Creates a deep copied struct, which represents the ASN.1 SEQUENCE AsnAdditionInfo.
	* @param other The struct representing the ASN.1 SEQUENCE AsnAdditionInfo, which is going to be copied.
	* @return A new deep copied Struct, which represents the ASN.1 SEQUENCE AsnAdditionInfo.
	*/
	public AsnAdditionInfo( AsnAdditionInfo other )
	{
		super();
		// Deep copy; both arrays in other must be non-null, or this throws NullPointerException.
		this.strName = new byte[other.strName.length];
		System.arraycopy(other.strName, 0, strName, 0, other.strName.length );
		this.strValue = new byte[other.strValue.length];
		System.arraycopy(other.strValue, 0, strValue, 0, other.strValue.length );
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
		// strName is always written before strValue, with no tags; deserialize reads them in that
		// same order.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString( strName );
		enc.serializeOctetString( strValue );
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
		strName = dec.deserializeOctetString();
		strValue = dec.deserializeOctetString();
		dec.finishedBy( seq_nr );
	} // deserialize( Decoder )

	/**
	*	Generated method to Display Asn.1 Sequence.
	*	@param PrintStream os: the OutputStream used to print the value.
	*	@param indent: indent-spaces to be used to show the internal formatting.
	*/
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnAdditionInfo --" );
		os.println( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strName = " );
		// An IOException from formatting the bytes is replaced by a placeholder text, so print
		// never throws for this reason.
		try{
			new FormatedOutputStream( os ).write( strName );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "strValue = " );
		try{
			new FormatedOutputStream( os ).write( strValue );
		}
		catch ( IOException ex ){
			os.print( "( unprintable OCTET STRING value )" );
		}
		// The last field is followed by a plain newline instead of a comma, so the closing brace
		// sits at the caller's indent.
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	} // print(PrintStream, int)
	
	
	public void print( PrintStream os )
	{
	    this.print( os, 0 );
	}
} // AsnAdditionInfo
