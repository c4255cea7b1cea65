/*
 * Keeps QAsnLastErrorInfo elements in a Vector and encodes, decodes and prints them as a
 * sequence-of, handing each element to its own methods. deserialize appends, so reading into a
 * non-empty list keeps the earlier elements.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLastErrorInfoList extends Vector implements FStruct
{
	
	public QAsnLastErrorInfoList ()
	{
		
	}
	
	/**
	 * Shallow copy: the new list holds the same element objects as the source, so a change to an
	 * element shows in both lists.
	 */
	public QAsnLastErrorInfoList (QAsnLastErrorInfoList qAsnLastErrorInfoList_)
	{
		Enumeration e = qAsnLastErrorInfoList_.elements();

		while (e.hasMoreElements())
			this.addElement((QAsnLastErrorInfo) (e.nextElement()));
	}
	
	public void serialize (Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
			((QAsnLastErrorInfo) (e.nextElement())).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test: elements are read and appended until the decoder
		// reports that the sequence-of has ended, so an empty encoding yields no elements.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnLastErrorInfo tmp = new QAsnLastErrorInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	
	}

	/**
	 * Elements are joined by a comma and line break, and only the last one is followed by a bare
	 * line break. An empty list prints the header, then the brace.
	 */
	public void print ( PrintStream os, int indent )
	{
		boolean nonePrinted = true;

		os.println ( "{ -- SEQUENCE OF --" );
		Enumeration e = this.elements();
		while ( e.hasMoreElements() )
		{
			if ( nonePrinted == false )
			{
				os.println(',');
			}
			nonePrinted = false;

			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			((QAsnLastErrorInfo) (e.nextElement())).print(os, indent + 2);

			if ( e.hasMoreElements() == false )
			{	
				os.println();
			}
		}
		for ( int ii = 0; ii < indent; ii++ )
			os.print(' ');
		os.print ( '}' );
	}


	public void print ( PrintStream os )
	{
		print ( os, 0 );
	}
	
	@Override
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream ( baos );
		print ( ps );
		ps.close();

		return baos.toString();
	}
}
