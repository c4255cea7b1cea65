/*
 * Keeps QAsnLayer2ProtocolState elements in a Vector and encodes, decodes and prints them as a
 * sequence-of, with each element handling its own fields. Because of the element casts, every
 * stored element must be a QAsnLayer2ProtocolState, or serialize and print throw
 * ClassCastException.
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

public class QAsnLayer2ProtocolStateList extends Vector implements FStruct
{
	
	public QAsnLayer2ProtocolStateList ()
	{
		
	}
	
	/**
	 * Copies references only, so both lists share the same element objects.
	 */
	public QAsnLayer2ProtocolStateList (QAsnLayer2ProtocolStateList qAsnLayer2ProtocolStateList_)
	{
		Enumeration e = qAsnLayer2ProtocolStateList_.elements();

		while (e.hasMoreElements())
			this.addElement((QAsnLayer2ProtocolState) (e.nextElement()));
	}
	
	public void serialize (Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
			((QAsnLayer2ProtocolState) (e.nextElement())).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until finishedBy reports the end of the sequence-of, appending each one
		// to whatever the list already holds.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnLayer2ProtocolState tmp = new QAsnLayer2ProtocolState();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	
	}

	/**
	 * With two elements at indent 0, the output is the header, two spaces and the first element, a
	 * comma and line break, two spaces and the second element, a line break, then '}'.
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
			((QAsnLayer2ProtocolState) (e.nextElement())).print(os, indent + 2);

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
