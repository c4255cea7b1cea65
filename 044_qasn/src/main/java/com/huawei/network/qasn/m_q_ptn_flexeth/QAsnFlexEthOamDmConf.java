/*
 * Holds delay-measurement settings for the interface identified by flexeIf on an NE: one-way and
 * two-way enable flags and frequencies. It converts them to and from a tagged SEQUENCE through the
 * fstru Encoder and Decoder. neID and flexeIf are always written first, then up to four optional
 * integers tagged 0 to 3 in field order, each only when non-null. serialize and deserialize must
 * keep that order and those tag numbers in step, while print and toString render the same fields
 * as an indented text block.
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

public class QAsnFlexEthOamDmConf implements FStruct
{
	// Variables

	/** ID of the NE */
	public int neID;

	/** FlexE接口 */
	public byte[] flexeIf;

	/** 单向时延测量使能 */
	public Integer poOneWayDlyEnable;

	/** 单向时延测量频率 */
	public Integer poOneWayDlyFreq;

	/** 双向时延测量使能 */
	public Integer poTwoWayDlyEnable;

	/** 双向时延测量频率 */
	public Integer poTwoWayDlyFreq;


	// C O N S T R U C T O R S

	/** Creates new QAsnFlexEthOamDmConf */
	public QAsnFlexEthOamDmConf()
	{
		// neID defaults to -1 and the optional fields to null, meaning absent. flexeIf stays null
		// and must be set before the copy constructor reads its length.
		neID = -1;
		poOneWayDlyEnable = null;
		poOneWayDlyFreq = null;
		poTwoWayDlyEnable = null;
		poTwoWayDlyFreq = null;
	}


	/**
	 * Creates a copy of the given object
	 *
	 * @param original Object to create a copy of
	 */
	public QAsnFlexEthOamDmConf( QAsnFlexEthOamDmConf original )
	{
		neID = original.neID;
		// flexeIf gets a fresh array, so edits to the copy's bytes don't reach the original. The
		// Integer fields simply share their immutable objects.
		flexeIf = new byte[original.flexeIf.length];
		System.arraycopy( original.flexeIf, 0, flexeIf, 0, original.flexeIf.length );
		if( original.poOneWayDlyEnable != null )
		{
			poOneWayDlyEnable = original.poOneWayDlyEnable;
		}
		if( original.poOneWayDlyFreq != null )
		{
			poOneWayDlyFreq = original.poOneWayDlyFreq;
		}
		if( original.poTwoWayDlyEnable != null )
		{
			poTwoWayDlyEnable = original.poTwoWayDlyEnable;
		}
		if( original.poTwoWayDlyFreq != null )
		{
			poTwoWayDlyFreq = original.poTwoWayDlyFreq;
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
		// The marker from serializeSequence closes this SEQUENCE at finishedBy. An implicit tag is
		// set again before each optional integer, numbered 0 to 3 to match deserialize.
		int seq_nr = enc.serializeSequence(); // = SEQUENCE

		enc.serializeInteger( BigInteger.valueOf( neID ) );

		enc.serializeOctetString( flexeIf );

		if( poOneWayDlyEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );

			enc.serializeInteger( BigInteger.valueOf( poOneWayDlyEnable.intValue() ) );
		}

		if( poOneWayDlyFreq != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );

			enc.serializeInteger( BigInteger.valueOf( poOneWayDlyFreq.intValue() ) );
		}

		if( poTwoWayDlyEnable != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );

			enc.serializeInteger( BigInteger.valueOf( poTwoWayDlyEnable.intValue() ) );
		}

		if( poTwoWayDlyFreq != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );

			enc.serializeInteger( BigInteger.valueOf( poTwoWayDlyFreq.intValue() ) );
		}

		enc.finishedBy( seq_nr );
	}

	/**
	 * Reads the elements in the order serialize writes them. An optional field whose element is
	 * not read keeps its previous value, null on a new object.
	 */
	public void deserialize( Decoder dec )
	  throws FStruException
	{
		BigInteger	bi;

		int			seq_nr = dec.deserializeSequence(); // = SEQUENCE

		bi = dec.deserializeInteger();
		// A null integer leaves neID unchanged; for larger values intValue keeps only the low 32
		// bits.
		if( null != bi )
		{
			neID = bi.intValue();
		}

		flexeIf = dec.deserializeOctetString();

		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// 0 is stored before reading, so a null integer from the decoder still leaves the
			// element present with value 0.
			poOneWayDlyEnable = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poOneWayDlyEnable = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			poOneWayDlyFreq = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poOneWayDlyFreq = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			poTwoWayDlyEnable = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poTwoWayDlyEnable = value.intValue();
			}
		}

		if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
		{
			poTwoWayDlyFreq = new Integer( 0 );

			dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );

			BigInteger value = dec.deserializeInteger();
			if( null != value )
			{
				poTwoWayDlyFreq = value.intValue();
			}
		}

		dec.finishedBy( seq_nr );
	}

	/**
	 * Uses the same layout as QAsnFlexEthOam.print. For indent 2, field lines start with 4 spaces
	 * and the closing brace with 2. poTwoWayDlyFreq, the last possible element, ends without a
	 * comma.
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
		os.print( FStruFormat.convertToString( flexeIf ) );
		os.println( ',' );

		if( poOneWayDlyEnable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poOneWayDlyEnable = " );
			os.print( poOneWayDlyEnable.toString() ); 
			os.println( ',' );
		}

		if( poOneWayDlyFreq != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poOneWayDlyFreq = " );
			os.print( poOneWayDlyFreq.toString() ); 
			os.println( ',' );
		}

		if( poTwoWayDlyEnable != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poTwoWayDlyEnable = " );
			os.print( poTwoWayDlyEnable.toString() ); 
			os.println( ',' );
		}

		if( poTwoWayDlyFreq != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );

			os.print( "poTwoWayDlyFreq = " );
			os.print( poTwoWayDlyFreq.toString() ); 
			os.println();
		}

		for( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		// Buffers the print output in memory. Closing the PrintStream flushes it before the bytes
		// are decoded with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps  = new PrintStream( baos );

		this.print( ps );

		ps.close();

		return baos.toString();
	}
}
