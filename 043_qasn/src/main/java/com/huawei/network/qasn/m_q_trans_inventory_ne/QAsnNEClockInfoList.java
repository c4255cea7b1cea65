/*
 * Keeps QAsnNEClockInfo entries in a Vector and encodes them as a sequence-of, each entry through
 * its own serialize. Decoding appends entries until the decoder reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEClockInfoList extends Vector implements FStruct
{
	public QAsnNEClockInfoList() {}

	/**
	 * Only references are copied: the new list holds the same QAsnNEClockInfo objects as arg, so a
	 * change to an entry through one list shows in the other.
	 */
	public QAsnNEClockInfoList(QAsnNEClockInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnNEClockInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnNEClockInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Existing elements are kept and decoded ones are appended after them. finishedBy is
		// tested before each entry, so an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnNEClockInfo tmp = new QAsnNEClockInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// A comma precedes every entry but the first, and only the last entry is followed by a
			// newline. An empty list prints just the header line and the brace.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
			((QAsnNEClockInfo)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (int ii=0; ii<indent; ii++) { os.print(' '); }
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
