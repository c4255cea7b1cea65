/*
 * Holds an ordered list of QAsnBgpRouteOrign entries and converts it to and from an encoded
 * SEQUENCE OF, with a readable text form as well. serialize opens a sequence-of marker, lets each
 * element write itself in Vector order, then closes the marker with the number it got back;
 * deserialize mirrors this, building elements until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpRouteOrignList extends Vector implements FStruct
{
	public QAsnBgpRouteOrignList()
	{
	}

	/**
	 * Adds the very same element objects as arg, so both lists share their entries; an element of
	 * any other type fails the cast with ClassCastException.
	 */
	public QAsnBgpRouteOrignList(QAsnBgpRouteOrignList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnBgpRouteOrign) e.nextElement());
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
			{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnBgpRouteOrign) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);

			}

	public void deserialize(Decoder dec)
			throws FStruException
			{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass creates a fresh element that reads its own fields; an empty encoded sequence
		// adds nothing, and entries already in the list are kept because new ones are appended.
		while (!dec.finishedBy(seq_of_nr))
		{
			com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpRouteOrign tmp = new com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpRouteOrign();
			tmp.deserialize(dec);
			addElement(tmp);
		}

			}

	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnBgpRouteOrign) e.nextElement()).print(os, indent + 2);
			// A comma closes every element line but the last, which gets a plain newline instead;
			// an empty list prints only the header line and the closing brace.
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
