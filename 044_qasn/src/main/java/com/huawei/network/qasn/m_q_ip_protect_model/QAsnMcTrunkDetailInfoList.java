/*
 * Holds an ordered list of QAsnMcTrunkDetailInfo records and encodes it as one sequence-of, with
 * each record encoding itself in turn. Decoding reads records until the decoder reports the end of
 * that sequence-of.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends a raw Vector, so every element must be a QAsnMcTrunkDetailInfo or the casts in
 * serialize, print and the copy constructor throw ClassCastException.
 */
public class QAsnMcTrunkDetailInfoList
extends
	java.util.Vector
implements
	FStruct
{
	public QAsnMcTrunkDetailInfoList()
	{
	}

	/**
	 * Shallow copy: the new list holds the same record objects as _source, not copies of them.
	 */
	public QAsnMcTrunkDetailInfoList(QAsnMcTrunkDetailInfoList _source)
	{
		java.util.Enumeration e = _source.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnMcTrunkDetailInfo) e.nextElement());
		}
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnMcTrunkDetailInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one record into a fresh object. An empty sequence-of yields no new
		// elements, and decoded records are appended after any elements already present.
		while (! dec.finishedBy(seq_of_nr))
		{
			QAsnMcTrunkDetailInfo tmp = new QAsnMcTrunkDetailInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Consecutive records are separated by a comma and a line break, and only the last is followed
	 * by a plain newline. An empty list prints just the opening line and the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted=true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnMcTrunkDetailInfo) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (ii = 0; ii < indent; ii++) os.print(' ');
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
