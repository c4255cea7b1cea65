/*
 * Keeps an ordered, Vector-backed list of spectrum scan results and encodes it as a sequence-of.
 * Each element's own serialize, deserialize and print do the per-item work, and toString captures
 * the printed form as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSpectrumDataList extends java.util.Vector implements FStruct
{
	public QAsnSpectrumDataList()
	{
	}

	/**
	 * Shallow copy: the new list holds the same element objects as arg. An element that is not a
	 * QAsnSpectrumData makes the cast throw ClassCastException.
	 */
	public QAsnSpectrumDataList(QAsnSpectrumDataList arg)
	{
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement( (QAsnSpectrumData) e.nextElement() );
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		// An empty list still writes an opened and finished sequence-of with no elements.
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnSpectrumData)e.nextElement()).serialize(enc);
		enc.finishedBy( seq_of_nr );
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes elements until finishedBy reports the sequence-of consumed. New elements are
		// appended, so anything already in this list stays ahead of them.
		while( ! dec.finishedBy( seq_of_nr ) )
		{
			QAsnSpectrumData tmp = new QAsnSpectrumData();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while(e.hasMoreElements())
		{
			// Commas go only between elements, and a newline follows the last one. An empty list
			// prints just the header line and the closing brace.
			if( ! nonePrinted ) os.println(',');
			nonePrinted = false;
			int ii;
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			(( QAsnSpectrumData) e.nextElement()).print(os, indent + 2);
			if( ! e.hasMoreElements() ) os.println();
		}
		int ii;
		for(ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
