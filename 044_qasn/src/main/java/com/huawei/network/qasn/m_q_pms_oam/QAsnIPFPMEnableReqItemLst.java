/*
 * Keeps an ordered list of QAsnIPFPMEnableReqItem values in a Vector and codes it as a SEQUENCE
 * OF; this is the item list inside QAsnIPFPMEnablePMReq. serialize writes elements in index order,
 * deserialize appends decoded items until the decoder signals the end, and print lists them
 * separated by commas.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** struct QAsnIPFPMEnableReqItemLst */
public class QAsnIPFPMEnableReqItemLst extends Vector implements FStruct
{
	public QAsnIPFPMEnableReqItemLst()
	{
	}

	/** Copy constructor. */
	public QAsnIPFPMEnableReqItemLst(QAsnIPFPMEnableReqItemLst arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// The new list holds the same item objects as arg, so a change made to an item through
			// either list is seen by both.
			addElement((QAsnIPFPMEnableReqItem) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Each item writes its own sequence inside this SEQUENCE OF. An element of any other type
		// fails the cast with a ClassCastException.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnIPFPMEnableReqItem) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Items are appended after any existing elements, because the list is not cleared first.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnIPFPMEnableReqItem tmp = new QAsnIPFPMEnableReqItem();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsnIPFPMEnableReqItem) e.nextElement()).print(os, indent + 2);
			// Only the last element gets a trailing newline, so the closing brace below starts on
			// its own line.
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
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
