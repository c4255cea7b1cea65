/*
 * Describes one license apply entry: mandatory octet strings feature, item and value, an optional
 * octet string subitem between item and value, and optional integers type and applytype at the
 * end. Each optional field has its own tag, built from (2, 0), (2, 1) or (2, 2), and the decoder
 * uses these tags to find which fields are present; the mandatory fields are untagged. serialize,
 * deserialize and print walk the fields in the same order, and all three skip a null optional
 * field.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnLicApplyInfo implements FStruct
{
	/**
	 * feature, item and value are mandatory: serialize and print use them without a null check.
	 */
	public byte[] feature;
	public byte[] item;
	public byte[] subitem;
	public byte[] value;
	public BigInteger type;
	public BigInteger applytype;

	/**
	 * Null marks an optional field as absent; the mandatory arrays also start null and must be
	 * assigned before encoding or printing.
	 */
	public QAsnLicApplyInfo()
	{
		subitem = null;
		type = null;
		applytype = null;
	}

	/**
	 * Mandatory arrays are copied without a check, so arg must have non-null feature, item and
	 * value; the optional fields are copied only when present and stay null otherwise.
	 */
	public QAsnLicApplyInfo(QAsnLicApplyInfo arg)
	{
		feature = new byte[arg.feature.length];
		System.arraycopy( arg.feature, 0, feature, 0, arg.feature.length );
		item = new byte[arg.item.length];
		System.arraycopy( arg.item, 0, item, 0, arg.item.length );
		if ( arg.subitem != null ) {
			subitem = new byte[arg.subitem.length];
			System.arraycopy( arg.subitem, 0, subitem, 0, arg.subitem.length );
		}
		value = new byte[arg.value.length];
		System.arraycopy( arg.value, 0, value, 0, arg.value.length );
		if ( arg.type != null ) {
			type = arg.type;
		}
		if ( arg.applytype != null ) {
			applytype = arg.applytype;
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString( feature );
		enc.serializeOctetString( item );
		// Tag (2, 0) is set only when subitem is written, and deserialize looks for it at the same
		// place, after item and before value.
		if ( subitem != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeOctetString( subitem );
		}
		enc.serializeOctetString( value );
		// type and applytype are both optional integers, so each has its own tag, (2, 1) and (2,
		// 2), and the decoder can tell them apart when only one is present.
		if ( type != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeInteger( type );
		}
		if ( applytype != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			enc.serializeInteger( applytype );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		feature = dec.deserializeOctetString();
		item = dec.deserializeOctetString();
		// Each optional field is probed by its tag in write order, and an absent tag leaves the
		// field null; an encoding with type but no subitem is read as feature, item, value, then
		// type.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			subitem = dec.deserializeOctetString();
		}
		value = dec.deserializeOctetString();
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			type = dec.deserializeInteger();
		}
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			applytype = dec.deserializeInteger();
		}
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "{ -- SEQUENCE --" );
		for ( ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "feature = " );
		os.print( FStruFormat.convertToString( feature ) );
		os.println( ',' );
		for ( ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "item = " );
		os.print( FStruFormat.convertToString( item ) );
		os.println( ',' );
		if ( subitem != null ) {
			for ( ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "subitem = " );
			os.print( FStruFormat.convertToString( subitem ) );
			os.println( ',' );
		}
		for ( ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "value = " );
		os.print( FStruFormat.convertToString( value ) );
		os.println( ',' );
		// type keeps a trailing comma because applytype may follow it.
		if ( type != null ) {
			for ( ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "type = " );
			os.print( type.toString() );
			os.println( ',' );
		}
		// applytype is the last possible field, so its line ends without a comma.
		if ( applytype != null ) {
			for ( ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "applytype = " );
			os.print( applytype.toString() );
			os.println();
		}
		for ( ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( java.io.PrintStream os )
	{
		print( os, 0 );
	}

	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}
}
