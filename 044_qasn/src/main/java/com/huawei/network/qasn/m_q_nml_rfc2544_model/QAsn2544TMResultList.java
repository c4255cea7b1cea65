/*
 * An ordered list of QAsn2544TMResult records on a raw Vector. It encodes as a sequence-of, where
 * each element writes itself in index order. print places each element's block inside the list's
 * braces, with elements separated by commas.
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

public class QAsn2544TMResultList extends Vector implements FStruct
{
	public QAsn2544TMResultList()
	{
	}

	/**
	 * Shallow copy: both lists share the same element objects. A non-QAsn2544TMResult element
	 * throws ClassCastException.
	 */
	public QAsn2544TMResultList(QAsn2544TMResultList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsn2544TMResult) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// An empty list still writes the opening and closing of the sequence-of.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsn2544TMResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Decoded elements are appended after any that are already present, until finishedBy
		// reports that the sequence-of is fully read.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsn2544TMResult tmp = new QAsn2544TMResult();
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
			((QAsn2544TMResult) e.nextElement()).print(os, indent + 2);
			// A newline after the last element puts the closing brace on its own line; with no
			// elements, the header line is followed directly by the brace.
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
