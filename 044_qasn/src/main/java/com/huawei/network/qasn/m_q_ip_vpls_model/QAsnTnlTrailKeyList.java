/*
 * Keeps an ordered list of QAsnTnlTrailKey elements in a Vector and converts it to and from a
 * sequence-of through the encoder and decoder, or to indented text. Each element serializes and
 * prints itself, and this class adds only the list framing around them.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTnlTrailKeyList extends Vector implements FStruct
{

	public QAsnTnlTrailKeyList()
	{
		super();
	}

	public QAsnTnlTrailKeyList(QAsnTnlTrailKeyList arg)
	{
		super();
		// The new list holds the same element objects as arg, in the same order; the elements
		// themselves are not copied.
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			addElement(((QAsnTnlTrailKey) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsnTnlTrailKey) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Reads elements until finishedBy reports the end of this sequence-of. Each one is
		// appended after any already in the list, so an empty encoded list adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnTnlTrailKey tmp = new QAsnTnlTrailKey();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		// A comma ends every element line except the last, which ends with a newline. An empty
		// list prints only the header line, then the closing brace indented by indent.
		os.println("{ -- SEQUENCE OF --");
		boolean nonePrinted = true;
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnTnlTrailKey) e.nextElement()).print(os, indent + 2);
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
