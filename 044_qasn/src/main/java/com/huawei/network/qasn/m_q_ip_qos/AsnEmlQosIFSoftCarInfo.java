/*
 * Holds one interface record with two optional byte-array names and converts it to and from an
 * encoded sequence, with print and toString for a readable dump. The three mandatory fields are
 * always written untagged. The two optional fields are written only when non-null, under tag
 * numbers 0 and 1 from buildTag(2, n). deserialize must read the fields in the same order and
 * check the same tags that serialize writes.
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

public class AsnEmlQosIFSoftCarInfo
	implements FStruct
{
	public BigInteger iResID;
	public BigInteger iDevID;
	public byte [] strIFName;
	public byte [] postrInboundCarName = null; //OPTIONAL
	public byte [] postrOutboundCarName = null; //OPTIONAL

	public AsnEmlQosIFSoftCarInfo()
	{
	}

	/**
	 * Byte arrays are duplicated so the copy is independent of arg, while the BigInteger values
	 * are shared because they are immutable. arg.strIFName must be non-null. A null optional field
	 * stays null.
	 */
	public AsnEmlQosIFSoftCarInfo( AsnEmlQosIFSoftCarInfo arg )
	{
		iResID = arg.iResID;
		iDevID = arg.iDevID;
		strIFName = new byte [ arg.strIFName.length ];
		System.arraycopy( arg.strIFName, 0, strIFName, 0, arg.strIFName.length );
		if ( arg.postrInboundCarName != null ) {
			postrInboundCarName = new byte [ arg.postrInboundCarName.length ];
			System.arraycopy( arg.postrInboundCarName, 0, postrInboundCarName, 0, arg.postrInboundCarName.length );
		}
		if ( arg.postrOutboundCarName != null ) {
			postrOutboundCarName = new byte [ arg.postrOutboundCarName.length ];
			System.arraycopy( arg.postrOutboundCarName, 0, postrOutboundCarName, 0, arg.postrOutboundCarName.length );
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
			if ( postrInboundCarName != null ) {
				// Tag numbers start again at 0 in each type, so they only need to be unique within
				// this sequence.
				enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
				enc.serializeOctetString( postrInboundCarName );
			}
			if ( postrOutboundCarName != null ) {
				enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
				enc.serializeOctetString( postrOutboundCarName );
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
			// The field is read only when isNextOptional reports false for tag 0. When it is
			// absent the field keeps its earlier value, which is null on a new object.
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 0 ) ); 
				postrInboundCarName = dec.deserializeOctetString();
			}
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 1 ) ); 
				postrOutboundCarName = dec.deserializeOctetString();
			}
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * iResID, iDevID and strIFName must be non-null here or printing throws NullPointerException.
	 * The closing brace has no newline after it, so an enclosing printer can follow it with a
	 * comma.
	 */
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
			if ( postrInboundCarName != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "postrInboundCarName = " );
				os.print( FStruFormat.convertToString( postrInboundCarName ) );
				os.println( ',' );
			}
			if ( postrOutboundCarName != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "postrOutboundCarName = " );
				os.print( FStruFormat.convertToString( postrOutboundCarName ) );
				// The last possible field ends its line without a comma.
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
