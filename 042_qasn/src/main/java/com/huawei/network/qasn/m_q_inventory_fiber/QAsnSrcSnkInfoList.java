/*
 * A Vector of QAsnSrcSnkInfo entries encoded as a SEQUENCE OF. serialize writes each element in
 * Vector order between the opening call and finishedBy. deserialize keeps decoding new entries
 * until finishedBy reports that the sequence is done. print lists the elements two spaces in,
 * separated by commas.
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

public class QAsnSrcSnkInfoList
	extends Vector
	implements FStruct
{
	public QAsnSrcSnkInfoList(
		)
	{
	}

	/**
	 * Copy-Constructor
	 * @param  arg sets this value(s) 
	 */
	public QAsnSrcSnkInfoList(QAsnSrcSnkInfoList arg)
	{
		// Only the Vector is new: the element objects are the same ones arg holds, so changing a
		// field of an entry through either list shows in both.
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			addElement((QAsnSrcSnkInfo) e.nextElement());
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
			((QAsnSrcSnkInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
			}

	public void deserialize(
			Decoder dec
			)
			throws FStruException
			{
		int seq_of_nr = dec.deserializeSequenceOf();

		// New entries are appended after any already in the list; an empty encoded sequence adds
		// nothing.
		while( !dec.finishedBy(seq_of_nr) )
		{
			QAsnSrcSnkInfo tmp = new QAsnSrcSnkInfo();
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
			((QAsnSrcSnkInfo) e.nextElement()).print(os, indent+2);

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

} /*QAsnSrcSnkInfoList*/
