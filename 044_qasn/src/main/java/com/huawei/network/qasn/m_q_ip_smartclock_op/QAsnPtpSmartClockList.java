/*
 * Holds an ordered list of QAsnPtpSmartClock records on a raw Vector. It encodes, decodes and
 * prints them as one sequence-of element, and each record handles its own content.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtpSmartClockList extends java.util.Vector implements FStruct
{

	public QAsnPtpSmartClockList()
	{
	}

	/**
	 * The new list holds the same QAsnPtpSmartClock objects as arg, so the records are shared and
	 * not copied.
	 */
	public QAsnPtpSmartClockList(QAsnPtpSmartClockList arg)
	{
		java.util.Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			this.addElement((QAsnPtpSmartClock)(QAsnPtpSmartClock) e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		// Any element that is not a QAsnPtpSmartClock raises ClassCastException here and in print.
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			((QAsnPtpSmartClock)(QAsnPtpSmartClock) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}



	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the sequence consumed, decoding one record per pass.
		// Decoded records are appended after any the list already holds.
		while ( !dec.finishedBy(seq_of_nr) )
		{
			QAsnPtpSmartClock tmp = new QAsnPtpSmartClock();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	}



	/**
	 * For indent 0 and two records, the output is the header line, two spaces and the first
	 * record, a comma line break, two spaces and the second record, a newline, then "}". An empty
	 * list prints only the header line and "}".
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		java.util.Enumeration e = this.elements();
		while ( e.hasMoreElements() )
		{
			if ( !nonePrinted ) os.println(',');
			nonePrinted = false;
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			((QAsnPtpSmartClock)(QAsnPtpSmartClock) e.nextElement()).print(os, indent+2);
			if ( !e.hasMoreElements() ) os.println();
		}
		for ( ii = 0; ii < indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
