/*
 * A Vector of QAsnRTNWorkModeInfo entries encoded as a SEQUENCE OF. serialize opens the
 * sequence-of, lets each element write itself in Vector order and then closes it. deserialize
 * loops until finishedBy reports the end, decoding one new entry per turn. Elements are stored
 * untyped, so each access casts back to QAsnRTNWorkModeInfo, and any other element type fails at
 * that cast.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRTNWorkModeInfoList
	extends Vector
	implements FStruct
{
	public QAsnRTNWorkModeInfoList(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnRTNWorkModeInfoList(QAsnRTNWorkModeInfoList arg)
	{
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			// This is a deep copy: each element is copied into a new object.
			addElement(new QAsnRTNWorkModeInfo((QAsnRTNWorkModeInfo) e.nextElement()));
		}
	}

	public void serialize(
			Encoder enc
			)
			throws FStruException
			{
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsnRTNWorkModeInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy serves as both the loop test and the close; an empty sequence ends the loop
		// at once and leaves the list unchanged.
		while( !dec.finishedBy(seq_of_nr) )
		{
			QAsnRTNWorkModeInfo tmp = new QAsnRTNWorkModeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
			}

	public void print(
			java.io.PrintStream os
			)
	{
		print(os, 0);
	}

	public void print(
			java.io.PrintStream os,
			int indent
			)
	{
		// Tracks whether a comma is owed: every element but the first gets one before it, and only
		// the last is followed by a newline. With no elements the output is the header line, then
		// the indent and the closing brace.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if( !nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent+2; ++ii)
			{
				os.print(' ');
			}
			((QAsnRTNWorkModeInfo) e.nextElement()).print(os, indent+2);

			if( !e.hasMoreElements() )
			{
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

} /* QAsnRTNWorkModeInfoList */
