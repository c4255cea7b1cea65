/*
 * Keeps a Vector of QAsnBgpUnknown routes and turns it into an encoded SEQUENCE OF and back, plus
 * text. serialize writes the routes in list order between a sequence-of marker and its close;
 * deserialize appends a new route for each encoded one until the decoder reports the end; print
 * shows them one block per route.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpUnknownList extends Vector implements FStruct
{
	public QAsnBgpUnknownList()
	{
	}

	/**
	 * Shares the route objects with arg rather than copying them; elements of another type cause
	 * ClassCastException.
	 */
	public QAsnBgpUnknownList(QAsnBgpUnknownList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnBgpUnknown) e.nextElement());
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
			{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
			((QAsnBgpUnknown) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);

			}

	public void deserialize(Decoder dec)
			throws FStruException
			{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each element comes from the no-arg constructor, which gives it a non-null orig to decode
		// into; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpUnknown tmp = new com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpUnknown();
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
			((QAsnBgpUnknown) e.nextElement()).print(os, indent + 2);
			// Only the last route is followed by a plain newline; every earlier one ends with a
			// comma line.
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
