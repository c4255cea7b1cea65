/*
 * Carries a list of protection group keys, a switch command and two optional fields, and converts
 * them to and from the encoder's sequence form or a text dump. lstProtectionGroupKey and
 * iSwitchCmd are mandatory and are written untagged, in that order. strTaskFlag and bestEffort are
 * left out when null and otherwise marked with implicit tags 0 and 1. deserialize reads in exactly
 * the order serialize writes, because each optional check looks only at the tag of the next
 * element.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* 倒换保护组请求
**/
public class QAsnSwitchProtectionGroupReq implements FStruct
{
	/**保护组的ID列表*/
	public QAsnUniResIDList lstProtectionGroupKey;
	/**
	 * Set to -1 by the no-arg constructor. deserialize leaves it at that value if the decoder
	 * returns no integer.
	 */
	public int iSwitchCmd;
	public byte[] strTaskFlag;
	public Integer bestEffort;

	public QAsnSwitchProtectionGroupReq()
	{
		lstProtectionGroupKey = new QAsnUniResIDList();
		iSwitchCmd = -1;
		strTaskFlag = null;
		bestEffort = null;
	}

	/**
	 * Copy constructor: the task flag bytes are copied into a new array, while bestEffort shares
	 * the immutable Integer. The key list goes through its own copy constructor.
	 */
	public QAsnSwitchProtectionGroupReq( QAsnSwitchProtectionGroupReq arg )
	{
		lstProtectionGroupKey = new QAsnUniResIDList( arg.lstProtectionGroupKey );
		iSwitchCmd = arg.iSwitchCmd;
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
		lstProtectionGroupKey.serialize( enc );
		// Written with no tag because it is always present, and the reader expects it right after
		// the key list.
		enc.serializeInteger( java.math.BigInteger.valueOf((long)( iSwitchCmd )) );
		if( null != strTaskFlag )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeOctetString( strTaskFlag );
		}
		if( null != bestEffort )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeInteger( java.math.BigInteger.valueOf((long)( bestEffort.intValue() )) );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		lstProtectionGroupKey.deserialize( dec );
		java.math.BigInteger bi = dec.deserializeInteger();
		if( null != bi )
		{ iSwitchCmd = (int)bi.intValue(); }
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			strTaskFlag = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			// Set to 0 first so that a present element whose integer decodes as null still shows
			// as present instead of null.
			bestEffort = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			java.math.BigInteger bi1 = dec.deserializeInteger();
			if( null != bi1 )
			{ bestEffort = new Integer( (int)bi1.intValue() ); }
		}
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent ) 
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ )
		{ os.print( ' ' ); }
		os.print( "lstProtectionGroupKey = " );
		lstProtectionGroupKey.print( os, indent + 2 );
		os.println( ',' );
		for( int ii = 0; ii < indent + 2; ii++ )
		{ os.print( ' ' ); }
		os.print( "iSwitchCmd = " );
		// Printed unconditionally, so a command that was never set appears as -1.
		os.print( iSwitchCmd );
		os.println( ',' );
		if( null != strTaskFlag )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "strTaskFlag = " );
			os.print( FStruFormat.convertToString( strTaskFlag ) );
			os.println( ',' );
		}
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
