/*
 * List of QAsnLicApplyInfoEx elements, built on Vector, that encodes as a SEQUENCE OF, with each
 * element's own nested sequence written in turn. Decoding creates and appends one element at a
 * time until the decoder reports the end of the outer sequence. Every element is cast on access,
 * so anything else stored through the Vector API throws ClassCastException in serialize or print.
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

public class QAsnLicApplyInfoExList extends Vector implements FStruct
{
	public QAsnLicApplyInfoExList()
	{
	}

	/**
	 * Shallow copy: the new list holds the same QAsnLicApplyInfoEx objects as arg, so a change to
	 * an element's fields shows through both lists.
	 */
	public QAsnLicApplyInfoExList(QAsnLicApplyInfoExList arg)
	{
		Enumeration e = arg.elements();
		while ( e.hasMoreElements() ) {
			addElement( (QAsnLicApplyInfoEx) e.nextElement() );
		}
	}

	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while ( e.hasMoreElements() ) {
			( (QAsnLicApplyInfoEx) e.nextElement() ).serialize( enc );
		}
		enc.finishedBy( seq_of_nr );
	}

	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each new element already holds an empty baseInfo from its constructor, so
		// tmp.deserialize can fill it directly; nothing is cleared first, so decoded elements
		// follow any existing ones.
		while ( !dec.finishedBy( seq_of_nr ) ) {
			QAsnLicApplyInfoEx tmp = new QAsnLicApplyInfoEx();
			tmp.deserialize( dec );
			addElement( tmp );
		}
	}

	/**
	 * Prints elements at indent + 2, joined by "," and a newline. One element gives the header,
	 * the element, a newline and "}"; an empty list gives only the header and "}" at the base
	 * indent.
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
			( (QAsnLicApplyInfoEx) e.nextElement() ).print( os, indent + 2 );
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
