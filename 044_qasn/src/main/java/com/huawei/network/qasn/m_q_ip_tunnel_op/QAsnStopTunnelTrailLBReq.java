/*
 * Holds a mandatory trailKey and three optional fields, and converts them to and from the
 * encoder's sequence form and a readable text dump. trailKey is always written first, with no tag.
 * poSource, poStrSessionID and poExAttrList are skipped when null and otherwise marked with
 * implicit tags numbered 0, 1 and 2. serialize and deserialize must walk the fields in the same
 * order, because the decoder checks only the tag of the next element.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* TUNNEL trail停主备用环回请求
**/
public class QAsnStopTunnelTrailLBReq implements FStruct
{
	/**
	 * Mandatory field, created empty by the no-arg constructor so that deserialize can fill it in
	 * place without a null check.
	 */
	public QAsnUniResID trailKey;
	public Integer poSource;
	public byte[] poStrSessionID;
	/**扩展属性列表*/
	public QAsnNVSList poExAttrList;

	public QAsnStopTunnelTrailLBReq()
	{
		trailKey = new QAsnUniResID();
		poSource = null;
		poStrSessionID = null;
		poExAttrList = null;
	}

	/**
	 * Copy constructor: the session ID bytes go into a new array and poSource shares the immutable
	 * Integer. The key and the attribute list go through their own copy constructors, and null
	 * optionals stay null.
	 */
	public QAsnStopTunnelTrailLBReq( QAsnStopTunnelTrailLBReq arg )
	{
		trailKey = new QAsnUniResID( arg.trailKey );
		if( null != arg.poSource )
		{ poSource = arg.poSource; }
		if( arg.poStrSessionID != null )
		{
			poStrSessionID = new byte[arg.poStrSessionID.length];
			System.arraycopy( arg.poStrSessionID, 0, poStrSessionID, 0, arg.poStrSessionID.length );
		}
		if( null != arg.poExAttrList )
		{ poExAttrList = new QAsnNVSList( arg.poExAttrList ); }
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		// The number returned here is passed back to finishedBy to close this sequence, so every
		// nested field must be written between the two calls.
		int seq_nr = enc.serializeSequence();
		trailKey.serialize( enc );
		if( null != poSource )
		{
			// The implicit tag tells the reader which optional field follows. The tag numbers here
			// must match the ones checked in deserialize.
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			// Widened to long only because BigInteger.valueOf takes a long, so any int, negatives
			// included, encodes unchanged.
			enc.serializeInteger( java.math.BigInteger.valueOf((long)( poSource.intValue() )) );
		}
		if( null != poStrSessionID )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeOctetString( poStrSessionID );
		}
		if( null != poExAttrList )
		{
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			poExAttrList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		trailKey.deserialize( dec );
		// A false result means the next element carries this tag and the field is read. Otherwise
		// the field keeps its constructor value of null.
		if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
		{
			// Preset to 0 so that a present element whose integer decodes as null still reads as
			// present. intValue keeps only the low 32 bits, so a number outside int range wraps;
			// for example, 2^32 + 5 becomes 5.
			poSource = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			java.math.BigInteger bi = dec.deserializeInteger();
			if( null != bi )
			{ poSource = new Integer( (int)bi.intValue() ); }
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
		{
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			poStrSessionID = dec.deserializeOctetString();
		}
		if( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
		{
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			poExAttrList.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * Writes each field on its own line at indent + 2, showing optional fields only when they are
	 * non-null. The closing brace goes at indent with no trailing newline, so the caller can
	 * append a comma.
	 */
	public void print( java.io.PrintStream os, int indent ) 
	{
		os.println( "{ -- SEQUENCE --" );
		for( int ii = 0; ii < indent + 2; ii++ )
		{ os.print( ' ' ); }
		os.print( "trailKey = " );
		trailKey.print( os, indent + 2 );
		os.println( ',' );
		if( null != poSource )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "poSource = " );
			os.print( poSource.toString() );
			os.println( ',' );
		}
		if( null != poStrSessionID )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "poStrSessionID = " );
			os.print( FStruFormat.convertToString( poStrSessionID ) );
			os.println( ',' );
		}
		if( null != poExAttrList )
		{
			for( int ii = 0; ii < indent + 2; ii++ )
			{ os.print( ' ' ); }
			os.print( "poExAttrList = " );
			poExAttrList.print( os, indent + 2 );
			os.println();
		}
		for( int ii = 0; ii < indent; ii++ )
		{ os.print( ' ' ); }
		os.print( '}' );
	}

	public void print( java.io.PrintStream os ) 
	{ print( os, 0 ); }
	/**
	 * Runs print at indent 0 into a byte buffer and decodes the buffer with the platform default
	 * charset.
	 */
	public String toString() 
	{ 
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
