/*
 * Record of two octet strings, feature and item, and an integer applytype. All three are mandatory
 * and are encoded untagged in that fixed order inside one SEQUENCE. deserialize reads them back in
 * the same order, and print dumps them through FStruFormat at the indent it is given.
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

public class QAsnLicAppType implements FStruct
{
	public byte[] feature;
	public byte[] item;
	public BigInteger applytype;

	/**
	 * Leaves every field null; a caller must fill all three before serialize or print, because
	 * both use them without checks.
	 */
	public QAsnLicAppType()
	{
	}

	public QAsnLicAppType(QAsnLicAppType arg)
	{
		// The byte arrays are cloned, so later edits to the source bytes do not reach this copy; a
		// null feature or item in arg throws NullPointerException here.
		feature = new byte[arg.feature.length];
		System.arraycopy( arg.feature, 0, feature, 0, arg.feature.length );
		item = new byte[arg.item.length];
		System.arraycopy( arg.item, 0, item, 0, arg.item.length );
		applytype = arg.applytype;
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		// No field is optional, so no tag is set, and the order feature, item, applytype is the
		// whole wire layout.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString( feature );
		enc.serializeOctetString( item );
		enc.serializeInteger( applytype );
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		feature = dec.deserializeOctetString();
		item = dec.deserializeOctetString();
		applytype = dec.deserializeInteger();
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
		for ( ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "applytype = " );
		// This is the last field, so println is used without a comma; with indent 2 the field
		// lines start at four spaces and the closing brace at two.
		os.print( applytype.toString() );
		os.println();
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
