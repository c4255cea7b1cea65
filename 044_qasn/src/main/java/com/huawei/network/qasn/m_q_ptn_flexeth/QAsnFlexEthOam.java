/*
 * Holds one set of OAM settings and states for the interface identified by flexeIf on an NE, and
 * converts it to and from a tagged SEQUENCE through the fstru Encoder and Decoder. The mandatory
 * elements neID and flexeIf always come first. Up to sixteen optional elements follow, each
 * written only when its field is non-null and tagged 0 to 15 in field declaration order. serialize
 * and deserialize must walk the elements in that same order with the same tag numbers. print
 * renders the fields as an indented text block, and toString captures that block as a String.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All fields are public and callers set them directly; a null optional field means the element is
 * left out of both the encoding and the printout.
 */
public class QAsnFlexEthOam implements FStruct
{
	// Variables

	/** ID of the NE */
	public int neID;

	/** FlexE接口 */
	public byte[] flexeIf;

	/** BAS发送使能 */
	public Integer poBasTxEnable;

	/** BAS接收使能 */
	public Integer poBasRxEnable;

	/** BAS周期 */
	public Integer poBasInterval;

	/** CV检测使能 */
	public Integer poCvEnable;

	/** 本端ID */
	public byte[] poLocalId;

	/** 远端ID */
	public byte[] poRemoteId;

	/** CV检测频率 */
	public Integer poCvFrequency;

	/** CS使能 */
	public Integer poCsEnable;

	/** CS频率 */
	public Integer poCsFrequency;

	/** CSF使能 */
	public Integer poCsfEnable;

	/** 故障状态 */
	public byte[] poDefectState;

	/** 告警指示状态 */
	public byte[] poAlarmIndicate;

	/** 误码门限 */
	public Integer poErrThreshold;

	/** BIP误码率 */
	public byte[] poBipErrRate;

	/** CS类型 */
	public byte[] poCsType;

	/** BIP8使能 */
	public Integer poBip8Enable;


	// C O N S T R U C T O R S

	/** Creates new QAsnFlexEthOam */
	public QAsnFlexEthOam()
	{
		// neID starts at -1, so an object whose neID was never set or read still encodes a
		// definite integer. flexeIf is left null here and must be assigned before the copy
		// constructor, which reads its length unconditionally.
		neID = -1;
		// Nulling each optional field marks it absent, so serialize skips it until a caller
		// assigns a value.
		poBasTxEnable = null;
		poBasRxEnable = null;
		poBasInterval = null;
		poCvEnable = null;
		poLocalId = null;
		poRemoteId = null;
		poCvFrequency = null;
		poCsEnable = null;
		poCsFrequency = null;
		poCsfEnable = null;
		poDefectState = null;
		poAlarmIndicate = null;
		poErrThreshold = null;
		poBipErrRate = null;
		poCsType = null;
		poBip8Enable = null;
	}


	/**
	 * Creates a copy of the given object
	 *
	 * @param original Object to create a copy of
	 */
	public QAsnFlexEthOam( QAsnFlexEthOam original )
	{
		neID = original.neID;
		// original.flexeIf must be non-null, or reading its length throws NullPointerException.
		// The bytes go into a fresh array, so later edits to the copy don't reach the original.
		flexeIf = new byte[original.flexeIf.length];
		System.arraycopy( original.flexeIf, 0, flexeIf, 0, original.flexeIf.length );
		if( original.poBasTxEnable != null )
		{
			// Integer objects are immutable, so sharing the reference still gives the copy an
			// independent value. A null source leaves the field at its default null.
			poBasTxEnable = original.poBasTxEnable;
		}
		if( original.poBasRxEnable != null )
		{
			poBasRxEnable = original.poBasRxEnable;
		}
		if( original.poBasInterval != null )
		{
			poBasInterval = original.poBasInterval;
		}
		if( original.poCvEnable != null )
		{
			poCvEnable = original.poCvEnable;
		}
		if( original.poLocalId != null )
		{
			// Optional arrays are duplicated only when present, so an absent element stays absent
			// in the copy.
			poLocalId = new byte[original.poLocalId.length];
			System.arraycopy( original.poLocalId, 0, poLocalId, 0, original.poLocalId.length );
		}
		if( original.poRemoteId != null )
		{
			poRemoteId = new byte[original.poRemoteId.length];
			System.arraycopy( original.poRemoteId, 0, poRemoteId, 0, original.poRemoteId.length );
		}
		if( original.poCvFrequency != null )
		{
			poCvFrequency = original.poCvFrequency;
		}
		if( original.poCsEnable != null )
		{
			poCsEnable = original.poCsEnable;
		}
		if( original.poCsFrequency != null )
		{
			poCsFrequency = original.poCsFrequency;
		}
		if( original.poCsfEnable != null )
		{
			poCsfEnable = original.poCsfEnable;
		}
		if( original.poDefectState != null )
		{
			poDefectState = new byte[original.poDefectState.length];
			System.arraycopy( original.poDefectState, 0, poDefectState, 0, original.poDefectState.length );
		}
		if( original.poAlarmIndicate != null )
		{
			poAlarmIndicate = new byte[original.poAlarmIndicate.length];
			System.arraycopy( original.poAlarmIndicate, 0, poAlarmIndicate, 0, original.poAlarmIndicate.length );
		}
		if( original.poErrThreshold != null )
		{
			poErrThreshold = original.poErrThreshold;
		}
		if( original.poBipErrRate != null )
		{
			poBipErrRate = new byte[original.poBipErrRate.length];
			System.arraycopy( original.poBipErrRate, 0, poBipErrRate, 0, original.poBipErrRate.length );
		}
		if( original.poCsType != null )
		{
			poCsType = new byte[original.poCsType.length];
			System.arraycopy( original.poCsType, 0, poCsType, 0, original.poCsType.length );
		}
		if( original.poBip8Enable != null )
		{
			poBip8Enable = original.poBip8Enable;
		}
	}


	// Methods
	/**
	 * Serializes the SEQUENCE with all its elements; optional elements
	 * are written only when set.
	 *
	 * @param enc Encoder the data is written to
	 *
	 * @exception FStruException A problem occured during serializing
	 */
	public void serialize( Encoder enc )
	  throws FStruException
	{
		// serializeSequence returns a marker for the open SEQUENCE, and finishedBy uses it at the
		// end to close it. Every element must be written between those two calls.
		int seq_nr = enc.serializeSequence(); // = SEQUENCE

		// The mandatory elements take no implicit tag and are always written in the order neID,
		// then flexeIf.
		enc.serializeInteger( BigInteger.valueOf( neID ) );

		enc.serializeOctetString( flexeIf );

		if( poBasTxEnable != null )
		{
			// An implicit tag is set again before each optional element. Its number follows field
			// order from 0 to 15 and must equal the tag deserialize checks for the same field.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );

			enc.serializeInteger( BigInteger.valueOf( poBasTxEnable.intValue() ) );
		}

		if( poBasRxEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );

			enc.serializeInteger( BigInteger.valueOf( poBasRxEnable.intValue() ) );
		}

		if( poBasInterval != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );

			enc.serializeInteger( BigInteger.valueOf( poBasInterval.intValue() ) );
		}

		if( poCvEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );

			enc.serializeInteger( BigInteger.valueOf( poCvEnable.intValue() ) );
		}

		if( poLocalId != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );

			enc.serializeOctetString( poLocalId );
		}

		if( poRemoteId != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );

			enc.serializeOctetString( poRemoteId );
		}

		if( poCvFrequency != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );

			enc.serializeInteger( BigInteger.valueOf( poCvFrequency.intValue() ) );
		}

		if( poCsEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );

			enc.serializeInteger( BigInteger.valueOf( poCsEnable.intValue() ) );
		}

		if( poCsFrequency != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );

			enc.serializeInteger( BigInteger.valueOf( poCsFrequency.intValue() ) );
		}

		if( poCsfEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );

			enc.serializeInteger( BigInteger.valueOf( poCsfEnable.intValue() ) );
		}

		if( poDefectState != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 10 ) );

			enc.serializeOctetString( poDefectState );
		}

		if( poAlarmIndicate != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 11 ) );

			enc.serializeOctetString( poAlarmIndicate );
		}

		if( poErrThreshold != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 12 ) );

			enc.serializeInteger( BigInteger.valueOf( poErrThreshold.intValue() ) );
		}

		if( poBipErrRate != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 13 ) );

			enc.serializeOctetString( poBipErrRate );
		}

		if( poCsType != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 14 ) );

			enc.serializeOctetString( poCsType );
		}

		if( poBip8Enable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 15 ) );

			enc.serializeInteger( BigInteger.valueOf( poBip8Enable.intValue() ) );
		}

		// Closes the SEQUENCE opened at the start, using the marker serializeSequence returned.
		enc.finishedBy( seq_nr );
	}

	/**
	 * Reads the elements back in the exact order serialize writes them, overwriting this object's
	 * fields. An optional field whose element is not read keeps its previous value, which is null
	 * on a freshly constructed object.
	 */
	public void deserialize( Decoder dec )
	  throws FStruException
	{
		BigInteger	bi;

		// The returned marker is handed to finishedBy once all elements have been read.
		int			seq_nr = dec.deserializeSequence(); // = SEQUENCE

		bi = dec.deserializeInteger();
		// A null integer leaves neID at its previous value, -1 on a new object.
		// BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
		// becomes 5.
		if( null != bi )
		{
			neID = bi.intValue();
		}

		// flexeIf is replaced by whatever the decoder returns for the mandatory octet string.
		flexeIf = dec.deserializeOctetString();

		// The element is read only when isNextOptional returns false for tag 0. The checks run in
		// the same ascending tag order serialize uses.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// The field is set to 0 first, so if the decoder yields a null integer the element
			// still counts as present with value 0 instead of staying null.
			poBasTxEnable = new Integer( 0 );

			// The implicit tag is set before the read, matching the tag the element was written
			// with.
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poBasTxEnable = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			poBasRxEnable = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poBasRxEnable = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			poBasInterval = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poBasInterval = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
		{
			poCvEnable = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poCvEnable = value.intValue();
			}
		}

		// Octet-string elements get no 0 placeholder; the field takes the decoder's result
		// directly.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );

			poLocalId = dec.deserializeOctetString();
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );

			poRemoteId = dec.deserializeOctetString();
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
		{
			poCvFrequency = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poCvFrequency = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
		{
			poCsEnable = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poCsEnable = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
		{
			poCsFrequency = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poCsFrequency = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
		{
			poCsfEnable = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poCsfEnable = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );

			poDefectState = dec.deserializeOctetString();
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 11 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 11 ) );

			poAlarmIndicate = dec.deserializeOctetString();
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 12 ) ) )
		{
			poErrThreshold = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 12 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poErrThreshold = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 13 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 13 ) );

			poBipErrRate = dec.deserializeOctetString();
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 14 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 14 ) );

			poCsType = dec.deserializeOctetString();
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 15 ) ) )
		{
			poBip8Enable = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 15 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poBip8Enable = value.intValue();
			}
		}

		// Ends reading the SEQUENCE, using the marker from deserializeSequence.
		dec.finishedBy( seq_nr );
	}

	/**
	 * The opening line is written without leading spaces, so the caller positions it. Field lines
	 * are indented by indent + 2 spaces and the closing brace by indent spaces, with no newline
	 * after the brace. For indent 4, each field line starts with 6 spaces and the brace with 4.
	 * Absent optional fields are skipped.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );

		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

		os.print( "neID = " );
		os.print( neID ); 
		os.println( ',' );

		for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

		os.print( "flexeIf = " );
		// Byte arrays are rendered through FStruFormat.convertToString, not printed as the array
		// reference.
		os.print( FStruFormat.convertToString( flexeIf ) );
		os.println( ',' );

		if( poBasTxEnable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poBasTxEnable = " );
			os.print( poBasTxEnable.toString() ); 
			os.println( ',' );
		}

		if( poBasRxEnable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poBasRxEnable = " );
			os.print( poBasRxEnable.toString() ); 
			os.println( ',' );
		}

		if( poBasInterval != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poBasInterval = " );
			os.print( poBasInterval.toString() ); 
			os.println( ',' );
		}

		if( poCvEnable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poCvEnable = " );
			os.print( poCvEnable.toString() ); 
			os.println( ',' );
		}

		if( poLocalId != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poLocalId = " );
			os.print( FStruFormat.convertToString( poLocalId ) );
			os.println( ',' );
		}

		if( poRemoteId != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poRemoteId = " );
			os.print( FStruFormat.convertToString( poRemoteId ) );
			os.println( ',' );
		}

		if( poCvFrequency != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poCvFrequency = " );
			os.print( poCvFrequency.toString() ); 
			os.println( ',' );
		}

		if( poCsEnable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poCsEnable = " );
			os.print( poCsEnable.toString() ); 
			os.println( ',' );
		}

		if( poCsFrequency != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poCsFrequency = " );
			os.print( poCsFrequency.toString() ); 
			os.println( ',' );
		}

		if( poCsfEnable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poCsfEnable = " );
			os.print( poCsfEnable.toString() ); 
			os.println( ',' );
		}

		if( poDefectState != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poDefectState = " );
			os.print( FStruFormat.convertToString( poDefectState ) );
			os.println( ',' );
		}

		if( poAlarmIndicate != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poAlarmIndicate = " );
			os.print( FStruFormat.convertToString( poAlarmIndicate ) );
			os.println( ',' );
		}

		if( poErrThreshold != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poErrThreshold = " );
			os.print( poErrThreshold.toString() ); 
			os.println( ',' );
		}

		if( poBipErrRate != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poBipErrRate = " );
			os.print( FStruFormat.convertToString( poBipErrRate ) );
			os.println( ',' );
		}

		if( poCsType != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poCsType = " );
			os.print( FStruFormat.convertToString( poCsType ) );
			os.println( ',' );
		}

		if( poBip8Enable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poBip8Enable = " );
			os.print( poBip8Enable.toString() ); 
			// poBip8Enable is the last possible element, so its line ends without a comma.
			os.println();
		}

		for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
		os.print( '}' );
	}

	/**
	 * Prints at indent 0, so field lines are indented by 2 spaces and the closing brace starts its
	 * line.
	 */
	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		// print writes into an in-memory buffer. Closing the PrintStream flushes it before the
		// bytes are turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps  = new PrintStream( baos );

		this.print( ps );

		ps.close();

		return baos.toString();
	}
}
