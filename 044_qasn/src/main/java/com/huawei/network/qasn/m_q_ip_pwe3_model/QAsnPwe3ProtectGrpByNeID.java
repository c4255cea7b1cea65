/*
 * Pairs a numeric identifier with a list of protection-group records and an optional error-info
 * result, and encodes, decodes and prints them in that order. The list is required and is written
 * through its own serialize. The result is optional and is written with implicit tag 0 only when
 * it is non-null.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3ProtectGrpByNeID	implements FStruct
{
	public int neID = -1;
	/**
	 * Created when the object is built, so serialize, deserialize and print can call it without a
	 * null check.
	 */
	public QAsnPwe3ProtectGrpList pwe3ProtectGrpList = new QAsnPwe3ProtectGrpList();
	// optionals
	public QAsnErrInfo poResult = null;

	public QAsnPwe3ProtectGrpByNeID()
	{
	}

	/**
	 * The new list comes from the list's copy constructor, which adds the same record objects, so
	 * both holders share their records.
	 */
	public QAsnPwe3ProtectGrpByNeID( QAsnPwe3ProtectGrpByNeID arg )
	{
		neID = arg.neID;
		pwe3ProtectGrpList = new QAsnPwe3ProtectGrpList( arg.pwe3ProtectGrpList );
		if ( arg.poResult != null )
			poResult = new QAsnErrInfo( arg.poResult );
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( BigInteger.valueOf( neID ) );
		// The list writes its own sequence-of with no tag of its own, right after the identifier.
		pwe3ProtectGrpList.serialize( enc );
		if ( poResult != null )
		{
			enc.setNextImplicit( enc.buildTag( 2, 0 ) );
			poResult.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger neIDValue = dec.deserializeInteger();
		if ( null != neIDValue )
			neID = neIDValue.intValue();
		// Appends to the existing list rather than replacing it, so decoding into a reused object
		// adds to the entries already there.
		pwe3ProtectGrpList.deserialize( dec );
		if ( !dec.isNextOptional( dec.buildTag( 2, 0 ) ) )
		{
			poResult = new QAsnErrInfo();
			dec.setNextImplicit( dec.buildTag( 2, 0 ) );
			poResult.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * Uses the same layout as the record's print; the optional result, when present, ends its line
	 * without a comma.
	 */
	public void print( PrintStream os, int indent )
	{
		os.println( "{ -- SEQUENCE --" );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "neID = " );
		os.print( neID );
		os.println( ',' );
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "pwe3ProtectGrpList = " );
		pwe3ProtectGrpList.print( os, indent + 2 );
		os.println( ',' );
		if ( poResult != null )
		{
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "poResult = " );
			poResult.print( os, indent + 2 );
			os.println();
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os ) {
		print( os, 0 );
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
