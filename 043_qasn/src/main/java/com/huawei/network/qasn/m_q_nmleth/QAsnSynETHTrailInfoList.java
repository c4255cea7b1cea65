/*
 * Keeps an ordered, Vector-backed list of QAsnSynETHTrailInfo records and encodes it as an fstru
 * sequence-of. serialize delegates to each record in list order. Each record decides for itself
 * whether its optional result is written. deserialize creates records with the default
 * constructor, so a record whose result is absent on the wire keeps result null.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSynETHTrailInfoList extends Vector implements FStruct
{
	public QAsnSynETHTrailInfoList()
	{}

	/**
	 * The copy shares each QAsnSynETHTrailInfo with arg; only the list itself is new.
	 */
	public QAsnSynETHTrailInfoList(QAsnSynETHTrailInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnSynETHTrailInfo) ((QAsnSynETHTrailInfo) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnSynETHTrailInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * The end check comes before each record, so an empty encoded sequence adds nothing. Decoded
	 * records are appended after any already held.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSynETHTrailInfo tmp = new QAsnSynETHTrailInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Each record prints at indent + 2 after indent + 2 leading spaces. Records are separated by a
	 * comma and line break, and only the last one is followed by a bare line break.
	 */
	public void print(PrintStream os, int indent)
	{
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
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsnSynETHTrailInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++)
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
