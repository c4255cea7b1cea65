/*
 * A Vector of QAsnPmsResInfo entries that encodes as a sequence-of. serialize writes each entry in
 * enumeration order, deserialize appends entries until the decoder reports the end, and print
 * lists them comma-separated.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPmsResInfoList extends Vector
	implements FStruct
{

	public QAsnPmsResInfoList()
	{
	}

	/**
	 * Adds the same element references as arg, so both lists share their entry objects. Any
	 * element that is not a QAsnPmsResInfo fails the cast.
	 */
	public QAsnPmsResInfoList(QAsnPmsResInfoList arg)
	{
		for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnPmsResInfo)(QAsnPmsResInfo)e.nextElement()));
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// An empty list still writes an opened and closed sequence-of with no entries.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsnPmsResInfo)(QAsnPmsResInfo)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Before each entry, finishedBy is asked whether seq_of_nr has ended. New entries are
		// appended, so decoding into a non-empty list keeps the old entries ahead of them.
		while (!dec.finishedBy(seq_of_nr)) 
		{
			QAsnPmsResInfo tmp = new QAsnPmsResInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		// A comma goes before every entry except the first, and a newline follows the last. An
		// empty list prints only the header and the closing brace.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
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
			((QAsnPmsResInfo)(QAsnPmsResInfo)e.nextElement()).print(os, indent + 2);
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
