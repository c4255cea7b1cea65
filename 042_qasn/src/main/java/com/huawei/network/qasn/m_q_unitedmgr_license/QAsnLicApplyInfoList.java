/*
 * List of QAsnLicApplyInfo elements, built on Vector, that encodes as a SEQUENCE OF by serializing
 * each element in order. Decoding appends freshly built elements until the decoder reports the
 * sequence is finished. Elements are cast on every access, so storing another type through the raw
 * Vector methods throws ClassCastException later.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLicApplyInfoList extends Vector implements FStruct
{
	public QAsnLicApplyInfoList()
	{
	}

	/**
	 * Only references are copied, so both lists share the same QAsnLicApplyInfo objects and their
	 * byte arrays.
	 */
	public QAsnLicApplyInfoList(QAsnLicApplyInfoList arg)
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() ) {
			addElement( (QAsnLicApplyInfo) e.nextElement() );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() ) {
			( (QAsnLicApplyInfo) e.nextElement() ).serialize( enc );
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check comes before each element, so an empty encoded list adds nothing; elements
		// are appended to whatever the list already holds.
		while ( !dec.finishedBy( seq_of_nr ) ) {
			QAsnLicApplyInfo tmp = new QAsnLicApplyInfo();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * A comma is written before every element except the first, and a newline after the last. With
	 * indent 0 and two elements, each element starts two spaces in, the first ends with ",", and
	 * "}" closes at column zero.
	 */
	public void print( java.io.PrintStream os, int indent )
	{
		int ii;
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		Enumeration e = elements();
		while ( e.hasMoreElements() ) {
			if ( !nonePrinted ) {
				os.println( ',' );
			}
			nonePrinted = false;
			for ( ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			( (QAsnLicApplyInfo) e.nextElement() ).print( os, indent + 2 );
			if ( !e.hasMoreElements() ) {
				os.println();
			}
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
