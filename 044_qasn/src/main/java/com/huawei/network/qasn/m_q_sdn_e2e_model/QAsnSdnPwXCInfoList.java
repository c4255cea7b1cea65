/*
 * Keeps an ordered list of QAsnSdnPwXCInfo records in a raw Vector and encodes them as one
 * sequence-of, with each element written by its own serialize. Decoding appends one fresh record
 * per encoded element until the decoder reports the end of the sequence-of. Elements are cast when
 * read, so any other type added to the Vector throws ClassCastException on serialize or print.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwXCInfoList extends Vector implements FStruct
{
	// default constructor
	public QAsnSdnPwXCInfoList()
	{
	}

	// constructor
	public QAsnSdnPwXCInfoList(QAsnSdnPwXCInfoList arg)
	{
		// Adds the source's element objects themselves and not copies, so both lists share each
		// QAsnSdnPwXCInfo.
		for ( Enumeration e = arg.elements();
		      e.hasMoreElements(); )
			addElement( (QAsnSdnPwXCInfo)e.nextElement() );
	}

	// method serialize
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for ( Enumeration e = elements();
		      e.hasMoreElements(); )
			( (QAsnSdnPwXCInfo)e.nextElement() ).serialize(enc);
		enc.finishedBy(seq_of_nr);
		return;
	}

	// method deserialize
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy is the loop test, and the loop stops once it returns true for this
		// handle. New elements are appended after any already present, because the list is not
		// cleared first.
		while ( !dec.finishedBy(seq_of_nr) )
		{
			QAsnSdnPwXCInfo tmp = new QAsnSdnPwXCInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
		return;
	}

	// method print( PrintStream, int )
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for ( Enumeration e = elements();
		      e.hasMoreElements(); )
		{
			// This writes the comma for the previous element, so elements are split by a comma and
			// a newline and the last element gets only a newline. An empty list prints the header
			// line and then the closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for ( int ii =0; ii < (indent + 2); ii++ )
				os.print(' ');
			((QAsnSdnPwXCInfo)e.nextElement()).print(os, indent + 2);
			if ( !e.hasMoreElements() )
				os.println();
		}
		for ( int ii =0; ii < indent; ii++ )
			os.print(' ');
		os.print('}');
		return;
	}

	// method print( PrintStream )
	public void print(PrintStream os)
	{
		this.print(os, 0);
		return;
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
