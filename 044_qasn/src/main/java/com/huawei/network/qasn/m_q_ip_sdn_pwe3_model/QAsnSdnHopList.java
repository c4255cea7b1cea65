/*
 * Ordered list of hop records held in a raw Vector and encoded as a sequence-of, in which each
 * element encodes itself in list order. serialize and print cast every element to QAsnSdnHop, so
 * any other element type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnHopList extends Vector implements FStruct
{
	public QAsnSdnHopList()
	{
		super();
	}

	/**
	 * Shallow copy: the new list holds the same hop objects as arg in the same order, so a change
	 * made to a hop through one list shows in the other.
	 */
	public QAsnSdnHopList(QAsnSdnHopList arg)
	{
		QAsnSdnHop item;
		for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement(item))
		{
			item = (QAsnSdnHop)e.nextElement();
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		QAsnSdnHop item;
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{
			item = (QAsnSdnHop)e.nextElement();
			item.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Reads hops until finishedBy reports that the sequence-of is closed; each hop starts as a
		// fresh object, and decoded hops are appended after any elements already in the list.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSdnHop tmp = new QAsnSdnHop();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Puts a comma line between elements and a newline after the last one; an empty list prints
	 * only the header, then indent spaces and "}".
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		QAsnSdnHop item;
		for (Enumeration e = elements(); e.hasMoreElements();)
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
			item = (QAsnSdnHop)e.nextElement();
			item.print(os, indent + 2);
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
