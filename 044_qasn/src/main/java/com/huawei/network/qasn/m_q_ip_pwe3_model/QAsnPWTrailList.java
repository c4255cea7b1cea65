/*
 * Holds an ordered run of QAsnPWTrail records and moves it through the Encoder and Decoder as one
 * SEQUENCE OF. Each element is written or read in list order between the opening call and
 * finishedBy. The same list can also be rendered as indented text by print and toString.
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

public class QAsnPWTrailList extends Vector implements FStruct
{

	public QAsnPWTrailList()
	{
	}

	/**
	 * The copy takes element references, so both lists share the same QAsnPWTrail objects. An
	 * element of any other type makes the cast throw ClassCastException.
	 */
	public QAsnPWTrailList(QAsnPWTrailList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnPWTrail) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnPWTrail) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until the decoder reports that the sequence opened as seq_of_nr is
		// finished. An empty sequence adds nothing, and decoded elements are appended after any
		// the list already holds.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnPWTrail tmp = new QAsnPWTrail();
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
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnPWTrail) e.nextElement()).print(os, indent + 2);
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
