/*
 * Keeps an ordered, Vector-backed list of QAsnEthTrailInfo entries and maps it to an fstru
 * sequence-of. Encoding walks the list in order. Decoding builds each entry with the default
 * constructor, fills it from the decoder and appends it until the decoder reports the end. Text
 * output nests each entry two spaces deeper than the list.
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

public class QAsnEthTrailInfoList extends Vector implements FStruct
{
	public QAsnEthTrailInfoList()
	{}

	/**
	 * Only the references are copied: both lists point at the same QAsnEthTrailInfo objects
	 * afterwards.
	 */
	public QAsnEthTrailInfoList(QAsnEthTrailInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnEthTrailInfo) ((QAsnEthTrailInfo) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnEthTrailInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * finishedBy is asked before each entry, so an encoded empty sequence yields no entries.
	 * Existing entries stay in front of the decoded ones.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnEthTrailInfo tmp = new QAsnEthTrailInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * For two entries at indent 0, the output is the header, then two spaces and the first entry
	 * followed by ",", then two spaces and the second entry followed by a line break, then "}".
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
			((QAsnEthTrailInfo) e.nextElement()).print(os, indent + 2);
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
