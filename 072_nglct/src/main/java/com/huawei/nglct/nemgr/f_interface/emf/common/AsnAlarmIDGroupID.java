package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlarmIDGroupID implements FStruct
{
	public int lAlarmID;
	public int lAlarmGroupID;

	// constructor ********************************************************

	/**
	* Creates a struct, which represents the ASN.1 SEQUENCE AsnAlarmIDGroupID.
	* @return A new Struct, which represents the ASN.1 SEQUENCE AsnAlarmIDGroupID.
	*/
	public AsnAlarmIDGroupID()
	{
		super();
	} // Constructor

	/**
	* Creates a deep copied struct, which represents the ASN.1 SEQUENCE AsnAlarmIDGroupID.
	* @param other The struct representing the ASN.1 SEQUENCE AsnAlarmIDGroupID, which is going to be copied.
	* @return A new deep copied Struct, which represents the ASN.1 SEQUENCE AsnAlarmIDGroupID.
	*/
	public AsnAlarmIDGroupID( AsnAlarmIDGroupID other )
	{
		super();
		// Plain int fields, so copying the values gives a full, independent copy.
		lAlarmID = other.lAlarmID;
		lAlarmGroupID = other.lAlarmGroupID;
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
		// lAlarmID is always encoded before lAlarmGroupID, and deserialize reads them in that same
		// order.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( lAlarmID );
		enc.serializeInteger( lAlarmGroupID );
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
		// deserializeIntegerAsInt reads the value into a Java int, and both fields are always
		// present in the encoding.
		lAlarmID = dec.deserializeIntegerAsInt();
		lAlarmGroupID = dec.deserializeIntegerAsInt();
		dec.finishedBy( seq_nr );
	} // deserialize( Decoder )

	/**
	*	Generated method to Display Asn.1 Sequence.
	*	@param PrintStream os: the OutputStream used to print the value.
	*	@param indent: indent-spaces to be used to show the internal formatting.
	*/
	public void print( PrintStream os, int indent )
	{
		os.println( "-- asn file name: AsnAlarmIDGroupID --" );
		os.println( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "lAlarmID = " );
		os.print( lAlarmID );
		os.println( ',' );
		for ( int ii = 0; ii < ( indent + 2 ); ii++ )
			os.print( ' ' );
		os.print( "lAlarmGroupID = " );
		os.print( lAlarmGroupID );
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	} // print(PrintStream, int)
	
	public void print( PrintStream os ) 
	{
		this.print( os, 0 );
	}
	
} // AsnAlarmIDGroupID
