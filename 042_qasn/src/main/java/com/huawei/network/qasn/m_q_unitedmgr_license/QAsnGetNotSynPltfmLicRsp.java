/*
 * Response message with a mandatory integer result followed by an optional license item list, with
 * matching encode and decode routines and a text dump. Both directions handle result first and the
 * list second, under the tag built from (2, 0). Changing the order on one side only would make the
 * decoder read the wrong item.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNotSynPltfmLicRsp implements FStruct
{
	/**
	 * Mandatory: serialize writes it untagged and without a check, and print calls its toString,
	 * so it must be set before either one runs; the no-argument constructor leaves it null.
	 */
	public BigInteger result;
	public QAsnNotSynPltfmLicInfoList licenseItemList;

	public QAsnGetNotSynPltfmLicRsp()
	{
		licenseItemList = null;
	}

	public QAsnGetNotSynPltfmLicRsp(QAsnGetNotSynPltfmLicRsp arg)
	{
		// BigInteger is immutable, so sharing the reference is enough here, while the list gets
		// its own copy.
		result = arg.result;
		if ( arg.licenseItemList != null ) {
			licenseItemList = new QAsnNotSynPltfmLicInfoList( arg.licenseItemList );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( result );
		if ( licenseItemList != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			licenseItemList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		// The list is probed only after result has been read, matching the write order in
		// serialize.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
			licenseItemList = new QAsnNotSynPltfmLicInfoList();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			licenseItemList.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}

	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		os.println( "{ -- SEQUENCE --" );
		for ( ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "result = " );
		os.print( result.toString() );
		// This comma separates result from the list line that may follow, and it is printed even
		// when the list is absent.
		os.println( ',' );
		if ( licenseItemList != null ) {
			for ( ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print( "licenseItemList = " );
			licenseItemList.print( os, indent + 2 );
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
