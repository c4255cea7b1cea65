/*
 * Holds one interface's shaping record and converts it to and from an encoded sequence through the
 * FStruct serialize and deserialize pair; print and toString give a readable dump. The first three
 * fields are mandatory and always written. The five byte-array fields after them are optional and
 * are written only when non-null, each under its own tag number from buildTag(2, 0) to buildTag(2,
 * 4). serialize and deserialize must keep the same field order and tag numbers, because the
 * decoder reads the fields back in that order and matches them by tag.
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

public class AsnEmlQosIFShapingInfo
	implements FStruct
{
	public BigInteger iResID;
	public BigInteger iDevID;
	public byte [] strIFName;
	/**
	 * Optional fields use null to mean absent, and serialize then leaves the field out entirely
	 * instead of writing an empty string.
	 */
	public byte [] postrShaping = null; //OPTIONAL
	public byte [] postrCir = null; //OPTIONAL
	public byte [] postrCbs = null; //OPTIONAL
	public byte [] postrPbs = null; //OPTIONAL
	public byte [] postrSvrTmpName = null; //OPTIONAL

	public AsnEmlQosIFShapingInfo()
	{
	}

	/**
	 * Each byte array is duplicated, so the new object can be changed without touching arg. The
	 * BigInteger values are shared, which is harmless because BigInteger is immutable.
	 * arg.strIFName must be non-null or reading its length throws NullPointerException. Null
	 * optional fields stay null.
	 */
	public AsnEmlQosIFShapingInfo( AsnEmlQosIFShapingInfo arg )
	{
		iResID = arg.iResID;
		iDevID = arg.iDevID;
		strIFName = new byte [ arg.strIFName.length ];
		System.arraycopy( arg.strIFName, 0, strIFName, 0, arg.strIFName.length );
		if ( arg.postrShaping != null ) {
			postrShaping = new byte [ arg.postrShaping.length ];
			System.arraycopy( arg.postrShaping, 0, postrShaping, 0, arg.postrShaping.length );
		}
		if ( arg.postrCir != null ) {
			postrCir = new byte [ arg.postrCir.length ];
			System.arraycopy( arg.postrCir, 0, postrCir, 0, arg.postrCir.length );
		}
		if ( arg.postrCbs != null ) {
			postrCbs = new byte [ arg.postrCbs.length ];
			System.arraycopy( arg.postrCbs, 0, postrCbs, 0, arg.postrCbs.length );
		}
		if ( arg.postrPbs != null ) {
			postrPbs = new byte [ arg.postrPbs.length ];
			System.arraycopy( arg.postrPbs, 0, postrPbs, 0, arg.postrPbs.length );
		}
		if ( arg.postrSvrTmpName != null ) {
			postrSvrTmpName = new byte [ arg.postrSvrTmpName.length ];
			System.arraycopy( arg.postrSvrTmpName, 0, postrSvrTmpName, 0, arg.postrSvrTmpName.length );
		}
	}

	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_nr;

		// serializeSequence returns a marker that finishedBy takes back at the end, so every field
		// written between the two calls belongs to this one sequence.
		seq_nr = enc.serializeSequence();
		{
			enc.serializeInteger( iResID );
			enc.serializeInteger( iDevID );
			enc.serializeOctetString( strIFName );
			if ( postrShaping != null ) {
				// The implicit tag is set just before the value it applies to. Tag 0 here must
				// match the tag 0 checked in deserialize.
				enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
				enc.serializeOctetString( postrShaping );
			}
			if ( postrCir != null ) {
				enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
				enc.serializeOctetString( postrCir );
			}
			if ( postrCbs != null ) {
				enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
				enc.serializeOctetString( postrCbs );
			}
			if ( postrPbs != null ) {
				enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
				enc.serializeOctetString( postrPbs );
			}
			if ( postrSvrTmpName != null ) {
				enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
				enc.serializeOctetString( postrSvrTmpName );
			}
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_nr;

		// The mandatory fields are read untagged in the same order serialize wrote them.
		seq_nr = dec.deserializeSequence();
		{
			iResID = dec.deserializeInteger();
			iDevID = dec.deserializeInteger();
			strIFName = dec.deserializeOctetString();
			// A field is read only when isNextOptional reports false for its tag. Otherwise it is
			// skipped and keeps its previous value, which is null on a freshly built object. The
			// checks run in tag order 0 to 4, matching serialize.
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 0 ) ); 
				postrShaping = dec.deserializeOctetString();
			}
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 1 ) ); 
				postrCir = dec.deserializeOctetString();
			}
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 2 ) ); 
				postrCbs = dec.deserializeOctetString();
			}
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 3 ) ); 
				postrPbs = dec.deserializeOctetString();
			}
			if ( ! dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) ) {
				dec.setNextImplicit( Decoder.buildTag( 2, 4 ) ); 
				postrSvrTmpName = dec.deserializeOctetString();
			}
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * Writes the opening brace where the caller left the cursor, then each present field on its
	 * own line indented by indent + 2. The closing brace is indented by indent and has no newline
	 * after it, so an enclosing printer can append a comma. iResID, iDevID and strIFName must be
	 * non-null or this throws NullPointerException.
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
			if ( postrShaping != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "postrShaping = " );
				os.print( FStruFormat.convertToString( postrShaping ) );
				os.println( ',' );
			}
			if ( postrCir != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "postrCir = " );
				os.print( FStruFormat.convertToString( postrCir ) );
				os.println( ',' );
			}
			if ( postrCbs != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "postrCbs = " );
				os.print( FStruFormat.convertToString( postrCbs ) );
				os.println( ',' );
			}
			if ( postrPbs != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "postrPbs = " );
				os.print( FStruFormat.convertToString( postrPbs ) );
				os.println( ',' );
			}
			if ( postrSvrTmpName != null ) {
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				os.print( "postrSvrTmpName = " );
				os.print( FStruFormat.convertToString( postrSvrTmpName ) );
				// This field alone ends its line without a comma, as the last possible entry.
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
		// Prints into an in-memory buffer. close flushes the PrintStream before the bytes are
		// turned into a String using the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close(); 
		return baos.toString();
	}
}
