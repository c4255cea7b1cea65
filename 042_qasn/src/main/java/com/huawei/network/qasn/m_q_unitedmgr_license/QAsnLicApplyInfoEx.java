/*
 * Wraps a QAsnLicApplyInfo as a nested SEQUENCE and appends one optional integer, notSynPltfm,
 * tagged with (2, 0). Encoding writes the whole inner record first and then the optional integer.
 * Decoding follows the same order, so the inner record is finished before the outer tag is probed.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLicApplyInfoEx implements FStruct
{
	public QAsnLicApplyInfo baseInfo;
	public BigInteger notSynPltfm;

	public QAsnLicApplyInfoEx()
	{
		// baseInfo is created here so that deserialize can fill it in place; it must never be
		// null, because serialize, deserialize, print and the copy constructor all use it without
		// a check.
		baseInfo = new QAsnLicApplyInfo();
		notSynPltfm = null;
	}

	public QAsnLicApplyInfoEx(QAsnLicApplyInfoEx arg)
	{
		// Gives this copy its own baseInfo through that class's copy constructor, which requires
		// the mandatory arrays of arg.baseInfo to be set.
		baseInfo = new QAsnLicApplyInfo( arg.baseInfo );
		if ( arg.notSynPltfm != null ) {
			notSynPltfm = arg.notSynPltfm;
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		baseInfo.serialize( enc );
		if ( notSynPltfm != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger( notSynPltfm );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		baseInfo.deserialize( dec );
		// This runs after baseInfo.deserialize has closed its own sequence, so this (2, 0) is
		// looked for in the outer sequence and not among baseInfo's fields.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			notSynPltfm = dec.deserializeInteger();
		}
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "{ -- SEQUENCE --" );
		for ( ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "baseInfo = " );
		baseInfo.print( os, indent + 2 );
		// baseInfo's dump ends with its own closing brace, so this comma comes right after that
		// brace.
		os.println( ',' );
		if ( notSynPltfm != null ) {
			for ( ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "notSynPltfm = " );
			os.print( notSynPltfm.toString() );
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
