/*
 * Holds an ordered run of QAsnPortLoopbackState records and carries it through the Encoder and
 * Decoder as one SEQUENCE OF. Each element encodes or decodes its own tagged fields between the
 * opening call and finishedBy. print and toString lay the elements out as an indented block.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLoopbackStateList extends Vector implements FStruct
{

	public QAsnPortLoopbackStateList()
	{
	}

	/**
	 * The copy shares the same QAsnPortLoopbackState objects with arg. An element of another type
	 * throws at the cast.
	 */
	public QAsnPortLoopbackStateList(QAsnPortLoopbackStateList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnPortLoopbackState) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnPortLoopbackState) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnPortLoopbackState tmp = new QAsnPortLoopbackState();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * An empty list prints only the header line and the closing brace at the given indent.
	 * Elements are indented by indent + 2 and receive that indent for their own nested lines.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnPortLoopbackState) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
