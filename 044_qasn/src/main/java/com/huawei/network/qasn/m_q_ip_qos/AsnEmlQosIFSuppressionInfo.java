/*
 * Holds one interface suppression record, a mandatory suppression type plus an optional threshold
 * and direction, and converts it to and from an encoded sequence. The mandatory fields are written
 * untagged in declaration order. poiThreshold and poiDirection are written only when non-null,
 * under tag numbers 0 and 1. The two enum fields encode themselves through their own serialize and
 * deserialize, so this class only positions them and sets their tag.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosIFSuppressionInfo
	implements FStruct
{
	public BigInteger iResID;
	public BigInteger iDevID;
	public byte [] strIFName;
	/**
	 * Created up front because deserialize fills in the existing object instead of assigning a new
	 * one. Setting it to null would make both serialize and deserialize throw.
	 */
	public AsnEmlQosIfSuppressionTypeEnum iSuppressionType = new AsnEmlQosIfSuppressionTypeEnum(); //AsnEmlQosIfSuppressionTypeEnum
	public BigInteger poiThreshold = null; //OPTIONAL
	public AsnEmlQosDirectionEnum poiDirection = null; //AsnEmlQosDirectionEnum OPTIONAL

	public AsnEmlQosIFSuppressionInfo()
	{
	}

	public AsnEmlQosIFSuppressionInfo( AsnEmlQosIFSuppressionInfo arg )
	{
		iResID = arg.iResID;
		iDevID = arg.iDevID;
		strIFName = new byte [ arg.strIFName.length ];
		System.arraycopy( arg.strIFName, 0, strIFName, 0, arg.strIFName.length );
		// The suppression type is copied through its own copy constructor. poiThreshold is shared
		// because BigInteger is immutable, while poiDirection is copied only when present.
		iSuppressionType = new AsnEmlQosIfSuppressionTypeEnum( arg.iSuppressionType ); 
		if ( arg.poiThreshold != null ) {
			poiThreshold = arg.poiThreshold;
		}
		if ( arg.poiDirection != null ) {
			poiDirection = new AsnEmlQosDirectionEnum( arg.poiDirection ); 
		}
	}

	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		{
			enc.serializeInteger( iResID );
			enc.serializeInteger( iDevID );
			enc.serializeOctetString( strIFName );
			iSuppressionType.serialize( enc );
			if ( poiThreshold != null ) {
				enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
				enc.serializeInteger( poiThreshold );
			}
			if ( poiDirection != null ) {
				// The tag is set before delegating, so the enum's own encode call picks it up for
				// its value.
				enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
				poiDirection.serialize( enc );
			}
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		{
			iResID = dec.deserializeInteger();
			iDevID = dec.deserializeInteger();
			strIFName = dec.deserializeOctetString();
			iSuppressionType.deserialize( dec );
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 0 ) ); 
				poiThreshold = dec.deserializeInteger();
			}
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
				// A direction object is created only when the tag is present. When it is absent,
				// poiDirection keeps its earlier value, which is null on a new object.
				poiDirection = new AsnEmlQosDirectionEnum(); 
				dec.setNextImplicit( Decoder.buildTag( 2, 1 ) ); 
				poiDirection.deserialize( dec );
			}
		}
		dec.finishedBy( seq_nr );
	}

	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "iResID = " );
			os.print( iResID.toString() );
			os.println( ',' );
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "iDevID = " );
			os.print( iDevID.toString() );
			os.println( ',' );
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "strIFName = " );
			os.print( FStruFormat.convertToString( strIFName ) );
			os.println( ',' );
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "iSuppressionType = " );
			// Nested values are printed with indent + 2, so their closing brace lines up with this
			// field's name.
			iSuppressionType.print( os, indent + 2 );
			os.println( ',' );
			if ( poiThreshold != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "poiThreshold = " );
				os.print( poiThreshold.toString() );
				os.println( ',' );
			}
			if ( poiDirection != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "poiDirection = " );
				poiDirection.print( os, indent + 2 );
				os.println();
			}
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close(); 
		return baos.toString();
	}
}
