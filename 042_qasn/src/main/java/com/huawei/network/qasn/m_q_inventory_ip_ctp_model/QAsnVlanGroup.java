/*
 * Holds a VLAN group record: two always-present ints and one optional poOperMask tagged (2, 0).
 * serialize and deserialize convert it to and from the fstru sequence encoding in that field
 * order, and print and toString render it as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVlanGroup implements FStruct {
	
	
	/**
	 * -1 until set or decoded; serialize writes it even when it is still -1.
	 */
	public int vlanGrpID = (int) -1;
	
	public int statistic = (int) -1;
	
	/**
	 * null means absent: serialize skips it and print omits its line.
	 */
	public Integer poOperMask = null;
	
	
	public QAsnVlanGroup()
	{}
	
	public QAsnVlanGroup( QAsnVlanGroup arg )
	{
		vlanGrpID = arg.vlanGrpID;
		statistic = arg.statistic;
		if( arg.poOperMask != null )
		{
			// Integer is immutable, so sharing arg's instance is enough for a copy.
			poOperMask = arg.poOperMask;
		}
	}
	
	public void serialize( Encoder enc ) throws FStruException
	{
		int _seq_nr = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf( vlanGrpID ) );
		enc.serializeInteger( BigInteger.valueOf( statistic ) );
		if( poOperMask != null )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ) );
		}
		enc.finishedBy( _seq_nr );
	}
	
	public void deserialize( Decoder dec ) throws FStruException
	{
		int _seq_nr = dec.deserializeSequence();
		// Read by position before the optional member. A null result leaves the current value, and
		// intValue keeps only the low 32 bits of a larger decoded number.
		BigInteger _int_vlanGrpID = dec.deserializeInteger();
		if( null != _int_vlanGrpID )
		{
			vlanGrpID = _int_vlanGrpID.intValue();
		}
		BigInteger _int_statistic = dec.deserializeInteger();
		if( null != _int_statistic )
		{
			statistic = _int_statistic.intValue();
		}
		// Entered only when isNextOptional returns false for tag (2, 0), the tag serialize uses
		// for poOperMask. Otherwise poOperMask keeps its prior value, which is null on a fresh
		// object.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// Preset to 0 so that a null decoded integer still leaves the field present.
			poOperMask = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			BigInteger _int_poOperMask = dec.deserializeInteger();
			if( null != _int_poOperMask )
			{
				poOperMask = _int_poOperMask.intValue();
			}
		}
		dec.finishedBy( _seq_nr );
	}
	
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ )
		{
			os.print( ' ' );
		}
		os.print( "vlanGrpID = " );
		os.print( vlanGrpID );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ )
		{
			os.print( ' ' );
		}
		os.print( "statistic = " );
		os.print( statistic );
		os.println( ',' );
		if( poOperMask != null )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{
				os.print( ' ' );
			}
			os.print( "poOperMask = " );
			os.print( poOperMask.toString() );
			os.println();
		}
		for( int ii = 0; ii < indent; ii++ )
		{
			os.print( ' ' );
		}
		// No newline follows the brace, so the caller adds any separator. With indent 0, vlanGrpID
		// 3, statistic -1 and no mask, the output is '{ -- SEQUENCE --', '  vlanGrpID = 3,', '
		// statistic = -1,', '}'.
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
		return ( baos.toString() );
	}
	
}

/* QAsnVlanGroup */
