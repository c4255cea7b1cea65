/*
 * Wraps the lstNeLabelInfo list with an optional task flag and an optional bestEffort value,
 * converting them to and from the encoder's sequence form and a text dump. The list is mandatory
 * and is written first, with no tag. strTaskFlag and bestEffort follow under implicit tags 0 and
 * 1, but only when they are non-null. Reading checks the tag of the next element for each optional
 * field in the same order, so both methods must keep that order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeLabelInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTnlBypassNeLabelOccupyReq implements FStruct
{
	public QAsnNeLabelInfoList lstNeLabelInfo;
	public byte[] strTaskFlag;
	public Integer bestEffort;

	public QAsnTnlBypassNeLabelOccupyReq()
	{
		// Always created, because serialize, deserialize and print use it without a null check.
		lstNeLabelInfo = new QAsnNeLabelInfoList();
		strTaskFlag = null;
		bestEffort = null;
	}

	/**
	 * Copy constructor: the task flag bytes are copied into a new array, bestEffort shares the
	 * immutable Integer, and the list goes through its own copy constructor.
	 */
	public QAsnTnlBypassNeLabelOccupyReq( QAsnTnlBypassNeLabelOccupyReq arg )
	{
		lstNeLabelInfo = new QAsnNeLabelInfoList( arg.lstNeLabelInfo );
		if( arg.strTaskFlag != null )
		{
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy( arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length );
		}
		if( null != arg.bestEffort )
		{ bestEffort = arg.bestEffort; }
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		lstNeLabelInfo.serialize( enc );
		if( null != strTaskFlag )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeOctetString( strTaskFlag );
		}
		if( null != bestEffort )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			// Widened to long for BigInteger.valueOf, so any int value, negatives included,
			// encodes unchanged.
			enc.serializeInteger( java.math.BigInteger.valueOf((long)( bestEffort.intValue() )) );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		lstNeLabelInfo.deserialize( dec );
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			strTaskFlag = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			// Preset to 0 so that presence survives a null integer from the decoder. Values
			// outside int range wrap, because intValue keeps only the low 32 bits.
			bestEffort = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			java.math.BigInteger bi = dec.deserializeInteger();
			if( null != bi )
			{ bestEffort = new Integer( (int)bi.intValue() ); }
		}
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent ) 
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ )
		{ os.print( ' ' ); }
		os.print( "lstNeLabelInfo = " );
		lstNeLabelInfo.print( os, indent + 2 );
		os.println( ',' );
		if( null != strTaskFlag )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "strTaskFlag = " );
			os.print( FStruFormat.convertToString( strTaskFlag ) );
			os.println( ',' );
		}
		// bestEffort is the last field, so its line ends with a newline instead of a comma.
		if( null != bestEffort )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "bestEffort = " );
			os.print( bestEffort.toString() );
			os.println();
		}
		for( int ii = 0; ii < indent; ii++ )
		{ os.print( ' ' ); }
		os.print( '}' );
	}

	public void print( java.io.PrintStream os ) 
	{ print( os, 0 ); }
	public String toString() 
	{ 
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
