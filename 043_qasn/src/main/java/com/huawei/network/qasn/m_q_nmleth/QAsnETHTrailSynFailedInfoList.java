/*
 * Keeps an ordered, Vector-backed list of QAsnETHTrailSynFailedInfo entries and encodes it as a
 * sequence-of. serialize writes each entry in list order between the opening call and finishedBy.
 * deserialize appends freshly built entries until the decoder reports the end. print lays the
 * entries out one per line inside braces.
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

public class QAsnETHTrailSynFailedInfoList extends Vector implements FStruct
{
	public QAsnETHTrailSynFailedInfoList()
	{}

	/**
	 * The new list holds the same entry objects as arg rather than copies, so a change to one
	 * entry shows in both lists.
	 */
	public QAsnETHTrailSynFailedInfoList(QAsnETHTrailSynFailedInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnETHTrailSynFailedInfo) ((QAsnETHTrailSynFailedInfo) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnETHTrailSynFailedInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Entries are appended, so decoding into a list that already has entries keeps the old ones
	 * ahead of the decoded ones.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnETHTrailSynFailedInfo tmp = new QAsnETHTrailSynFailedInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Entries are joined by a comma and line break, and the last one gets a plain line break. An
	 * empty list prints only the header line and the closing brace, indented by indent spaces.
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
			((QAsnETHTrailSynFailedInfo) e.nextElement()).print(os, indent + 2);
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
