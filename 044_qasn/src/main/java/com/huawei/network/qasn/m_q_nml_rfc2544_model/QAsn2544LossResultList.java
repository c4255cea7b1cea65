/*
 * An ordered list of loss results, built on a raw Vector. It encodes as a sequence-of, where each
 * element writes itself with its own serialize. print nests each element's block inside the list's
 * braces.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn2544LossResultList extends Vector implements FStruct
{
	public QAsn2544LossResultList()
	{
	}

	/**
	 * Shallow copy: both lists hold the same element objects, so a change to an element shows in
	 * both. Any element that is not a QAsn2544LossResult throws ClassCastException.
	 */
	public QAsn2544LossResultList(QAsn2544LossResultList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsn2544LossResult) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Elements go out in index order; an empty list still opens and closes the sequence-of.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsn2544LossResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded elements are appended to whatever the list already holds, until finishedBy reports
	 * that the sequence-of is used up.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsn2544LossResult tmp = new QAsn2544LossResult();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// Every element after the first is preceded by a comma and a newline.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsn2544LossResult) e.nextElement()).print(os, indent + 2);
			// A newline after the last element puts the closing brace on its own line; an empty
			// list prints the header line and then the brace.
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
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
