/*
 * Holds a request whose only content is an optional license item list, and turns it into and back
 * from the Encoder/Decoder wire form or a readable text dump. serialize and deserialize mirror
 * each other: the list is written and read under the tag built from (2, 0), and it is left out
 * entirely when null.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNotSynPltfmLicReq implements FStruct
{
	/**
	 * Null means absent: serialize writes nothing for it and print omits its line.
	 */
	public QAsnNotSynPltfmLicInfoList licenseItemList;

	public QAsnGetNotSynPltfmLicReq()
	{
		licenseItemList = null;
	}

	public QAsnGetNotSynPltfmLicReq(QAsnGetNotSynPltfmLicReq arg)
	{
		// Builds a new list through that list's copy constructor instead of sharing the caller's
		// instance; a null source leaves this field null.
		if ( arg.licenseItemList != null ) {
			licenseItemList = new QAsnNotSynPltfmLicInfoList( arg.licenseItemList );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if ( licenseItemList != null ) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			licenseItemList.serialize( enc );
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A list is created and read only when isNextOptional returns false for the same (2, 0)
		// tag that serialize sets; otherwise the field keeps its current value.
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

	/**
	 * Renders the indent-0 print output into a byte buffer and decodes it with the platform
	 * default charset; an empty request gives "{ -- SEQUENCE --", a newline and "}".
	 */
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
