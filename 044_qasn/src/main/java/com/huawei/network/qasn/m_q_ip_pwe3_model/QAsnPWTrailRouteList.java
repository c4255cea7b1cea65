/*
 * Holds an ordered run of QAsnPWTrailRoute records and encodes or decodes it as one SEQUENCE OF.
 * Each element does its own serialize or deserialize in list order, bracketed by the sequence
 * number that the opening call returns and finishedBy closes. print and toString give an indented
 * text view, nesting each element two spaces deeper.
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

public class QAsnPWTrailRouteList extends Vector implements FStruct
{

	public QAsnPWTrailRouteList()
	{
	}

	/**
	 * The copy shares the QAsnPWTrailRoute objects of arg rather than cloning them, and any
	 * element of another type fails the cast.
	 */
	public QAsnPWTrailRouteList(QAsnPWTrailRouteList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnPWTrailRoute) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnPWTrailRoute) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnPWTrailRoute tmp = new QAsnPWTrailRoute();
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
			// nonePrinted puts a comma and a newline between elements but none before the first.
			// With indent 0 and two routes, the output is the header line, then two element lines
			// indented two spaces and joined by a comma, then a closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnPWTrailRoute) e.nextElement()).print(os, indent + 2);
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
