/*
 * Keeps an ordered list of suppression records as a raw Vector and encodes it as a sequence-of.
 * Each element must be an AsnEmlQosIFSuppressionInfo, because serialize, print and the copy
 * constructor cast every element to that type.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosIFSuppressionInfoList
	extends Vector
	implements FStruct
{
	public AsnEmlQosIFSuppressionInfoList()
	{
	}

	/**
	 * Adds the same element references, so the two lists share their records. Any other element
	 * type throws ClassCastException.
	 */
	public AsnEmlQosIFSuppressionInfoList( AsnEmlQosIFSuppressionInfoList arg )
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
			addElement( ( AsnEmlQosIFSuppressionInfo ) e.nextElement() );
	}

	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();
		{
			Enumeration e = elements();
			while ( e.hasMoreElements() ) {
				( ( AsnEmlQosIFSuppressionInfo ) e.nextElement() ).serialize( enc );
			}
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is used here as the loop test, reading one record per pass until the
		// sequence-of ends. New records are appended after any the list already holds.
		while ( ! dec.finishedBy( seq_of_nr ) ) {
			AsnEmlQosIFSuppressionInfo tmp = new AsnEmlQosIFSuppressionInfo();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	public void print( PrintStream os, int indent )
	{
		boolean nonePrinted = true;
		os.println( "{ -- SEQUENCE OF --" );
		{
			Enumeration e = this.elements();
			while ( e.hasMoreElements() ) {
				// The comma goes before every element except the first. An empty list prints only
				// the header and the closing brace.
				if ( ! nonePrinted )
					os.println( ',' );
				nonePrinted = false;
				for ( int ii = 0; ii < indent + 2; ii++ )
					os.print( ' ' );
				( ( AsnEmlQosIFSuppressionInfo ) e.nextElement() ).print( os, indent + 2 );
				if ( ! e.hasMoreElements() )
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
