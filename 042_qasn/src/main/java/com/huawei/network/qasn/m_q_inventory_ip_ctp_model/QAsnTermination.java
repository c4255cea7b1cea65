/*
 * Holds one termination record and converts it to and from the fstru sequence encoding or an
 * indented text dump. Two int fields are always written. Ten optional fields are written only when
 * non-null, each preceded by setNextImplicit with its own tag, (2, 0) through (2, 9), in
 * declaration order. deserialize reads members back in exactly that order, so the field order, the
 * tag numbers and both methods must change together. print renders the same fields as nested text,
 * and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTermination implements FStruct {
	
	
	/**
	 * Mandatory member that is -1 until set or decoded; serialize writes it unconditionally, so an
	 * unset value still goes out as -1.
	 */
	public int controlVlanID = (int) -1;
	
	public int type = (int) -1;
	
	/**
	 * From here on every field is optional: null means absent, so serialize emits nothing for it
	 * and print leaves out its line.
	 */
	public QAsnDot1qTermination poDot1qTermination = null;
	
	public QAsnQinQTermination poQinQTermination = null;
	
	public QAsnStacking poQinQStacking = null;
	
	public QAsnMappingTerministation poMappingTermination = null;
	
	public QAsnTermBlockStation poTermBlock = null;
	
	/**
	 * Boxed so that null can mean absent; a present value of 0 stays distinct from absence.
	 */
	public Integer poiVlanswap = null;
	
	public Integer poOperMask = null;
	
	public Integer poArpBroadcastState = null;
	
	public Integer poiUserTeminationMode = null;
	
	public QAsnNVSList poExAttrList = null;
	
	
	public QAsnTermination()
	{}
	
	/**
	 * Builds new nested objects through their own copy constructors instead of sharing arg's, and
	 * leaves null optionals null; the Integer fields share arg's instances, which is enough
	 * because Integer is immutable.
	 */
	public QAsnTermination( QAsnTermination arg )
	{
		controlVlanID = arg.controlVlanID;
		type = arg.type;
		if( arg.poDot1qTermination != null )
		{
			poDot1qTermination = new QAsnDot1qTermination( arg.poDot1qTermination );
		}
		if( arg.poQinQTermination != null )
		{
			poQinQTermination = new QAsnQinQTermination( arg.poQinQTermination );
		}
		if( arg.poQinQStacking != null )
		{
			poQinQStacking = new QAsnStacking( arg.poQinQStacking );
		}
		if( arg.poMappingTermination != null )
		{
			poMappingTermination = new QAsnMappingTerministation( arg.poMappingTermination );
		}
		if( arg.poTermBlock != null )
		{
			poTermBlock = new QAsnTermBlockStation( arg.poTermBlock );
		}
		if( arg.poiVlanswap != null )
		{
			poiVlanswap = arg.poiVlanswap;
		}
		if( arg.poOperMask != null )
		{
			poOperMask = arg.poOperMask;
		}
		if( arg.poArpBroadcastState != null )
		{
			poArpBroadcastState = arg.poArpBroadcastState;
		}
		if( arg.poiUserTeminationMode != null )
		{
			poiUserTeminationMode = arg.poiUserTeminationMode;
		}
		if( arg.poExAttrList != null )
		{
			poExAttrList = new QAsnNVSList( arg.poExAttrList );
		}
	}
	
	public void serialize( Encoder enc ) throws FStruException
	{
		// _seq_nr identifies the sequence opened here, and finishedBy(_seq_nr) closes it only
		// after every member has been written.
		int _seq_nr = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf( controlVlanID ) );
		enc.serializeInteger( BigInteger.valueOf( type ) );
		// Each optional is announced with setNextImplicit and its tag before its own encoding; the
		// tag must equal the one deserialize tests for the same field, or the decoder will not
		// find the member.
		if( poDot1qTermination != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			poDot1qTermination.serialize( enc );
		}
		if( poQinQTermination != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			poQinQTermination.serialize( enc );
		}
		if( poQinQStacking != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			poQinQStacking.serialize( enc );
		}
		if( poMappingTermination != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
			poMappingTermination.serialize( enc );
		}
		if( poTermBlock != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
			poTermBlock.serialize( enc );
		}
		if( poiVlanswap != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
			// BigInteger.valueOf of an int followed by intValue on decode round-trips every int
			// exactly, negatives included.
			enc.serializeInteger( BigInteger.valueOf( poiVlanswap.intValue() ) );
		}
		if( poOperMask != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
			enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ) );
		}
		if( poArpBroadcastState != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
			enc.serializeInteger( BigInteger.valueOf( poArpBroadcastState.intValue() ) );
		}
		if( poiUserTeminationMode != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
			enc.serializeInteger( BigInteger.valueOf( poiUserTeminationMode.intValue() ) );
		}
		if( poExAttrList != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
			poExAttrList.serialize( enc );
		}
		enc.finishedBy( _seq_nr );
	}
	
	public void deserialize( Decoder dec ) throws FStruException
	{
		int _seq_nr = dec.deserializeSequence();
		// Mandatory ints carry no tag and are read by position; a null result leaves the field
		// unchanged, which is -1 on a freshly constructed object.
		BigInteger _int_controlVlanID = dec.deserializeInteger();
		if( null != _int_controlVlanID )
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			controlVlanID = _int_controlVlanID.intValue();
		}
		BigInteger _int_type = dec.deserializeInteger();
		if( null != _int_type )
		{
			type = _int_type.intValue();
		}
		// Optionals are tested in the same order and with the same tags serialize uses, and a
		// block runs only when isNextOptional returns false for its tag. An absent optional is not
		// reset to null, so deserializing twice into the same object keeps the earlier value.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			poDot1qTermination = new QAsnDot1qTermination();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			poDot1qTermination.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			poQinQTermination = new QAsnQinQTermination();
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			poQinQTermination.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			poQinQStacking = new QAsnStacking();
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			poQinQStacking.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
		{
			poMappingTermination = new QAsnMappingTerministation();
			dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
			poMappingTermination.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
		{
			poTermBlock = new QAsnTermBlockStation();
			dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
			poTermBlock.deserialize( dec );
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
		{
			// Preset to 0 before reading, so that if deserializeInteger returns null the field
			// still ends up non-null (0) and the member stays marked present.
			poiVlanswap = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
			BigInteger _int_poiVlanswap = dec.deserializeInteger();
			if( null != _int_poiVlanswap )
			{
				poiVlanswap = _int_poiVlanswap.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
		{
			poOperMask = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
			BigInteger _int_poOperMask = dec.deserializeInteger();
			if( null != _int_poOperMask )
			{
				poOperMask = _int_poOperMask.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
		{
			poArpBroadcastState = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
			BigInteger _int_poArpBroadcastState = dec.deserializeInteger();
			if( null != _int_poArpBroadcastState )
			{
				poArpBroadcastState = _int_poArpBroadcastState.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
		{
			poiUserTeminationMode = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
			BigInteger _int_poiUserTeminationMode = dec.deserializeInteger();
			if( null != _int_poiUserTeminationMode )
			{
				poiUserTeminationMode = _int_poiUserTeminationMode.intValue();
			}
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
			poExAttrList.deserialize( dec );
		}
		// Closes the sequence opened at the start, after all optionals have been consumed.
		dec.finishedBy( _seq_nr );
	}
	
	public void print( PrintStream os, int indent )
	{
		// Output continues the current line. Each field then goes on its own line at indent + 2,
		// and nested structures print at that deeper indent.
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ )
		{
			os.print( ' ' );
		}
		os.print( "controlVlanID = " );
		os.print( controlVlanID );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ )
		{
			os.print( ' ' );
		}
		os.print( "type = " );
		os.print( type );
		os.println( ',' );
		if( poDot1qTermination != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poDot1qTermination = " );
			// The nested print writes its own braces, so only the trailing comma is added here.
			poDot1qTermination.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poQinQTermination != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poQinQTermination = " );
			poQinQTermination.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poQinQStacking != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poQinQStacking = " );
			poQinQStacking.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poMappingTermination != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poMappingTermination = " );
			poMappingTermination.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poTermBlock != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poTermBlock = " );
			poTermBlock.print( os, indent + 2 );
			os.println( ',' );
		}
		if( poiVlanswap != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poiVlanswap = " );
			os.print( poiVlanswap.toString() );
			os.println( ',' );
		}
		if( poOperMask != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poOperMask = " );
			os.print( poOperMask.toString() );
			os.println( ',' );
		}
		if( poArpBroadcastState != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poArpBroadcastState = " );
			os.print( poArpBroadcastState.toString() );
			os.println( ',' );
		}
		if( poiUserTeminationMode != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poiUserTeminationMode = " );
			os.print( poiUserTeminationMode.toString() );
			os.println( ',' );
		}
		if( poExAttrList != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poExAttrList = " );
			poExAttrList.print( os, indent + 2 );
			// poExAttrList is the last member, so its line ends without a comma.
			os.println();
		}
		// The closing brace goes at the caller's indent with no newline, leaving any separator to
		// the caller. At indent 0 with only the two ints set, the output is '{ -- SEQUENCE --', '
		// controlVlanID = -1,', '  type = -1,', '}'.
		for( int ii = 0; ii < indent; ii++ )
		{
			os.print( ' ' );
		}
		os.print( '}' );
	}
	
	public void print( PrintStream os )
	{
		print( os, 0 );
	}
	
	/**
	 * Renders with print at indent 0 into memory. ByteArrayOutputStream.toString decodes the bytes
	 * with the platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return ( baos.toString() );
	}
	
}

/* QAsnTermination */
