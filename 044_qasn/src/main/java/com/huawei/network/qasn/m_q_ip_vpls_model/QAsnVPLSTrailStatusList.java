/*
 * Keeps an ordered list of QAsnVPLStrailsStatus elements in a Vector and converts it to and from a
 * sequence-of through the encoder and decoder, or to indented text. Each element handles its own
 * encoding and printing, and this class adds the list framing around them.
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

public class QAsnVPLSTrailStatusList extends Vector implements FStruct
{

	public QAsnVPLSTrailStatusList()
	{
		super();
	}

	public QAsnVPLSTrailStatusList(QAsnVPLSTrailStatusList arg)
	{
		super();
		// The copy holds the same element objects as arg, in the same order.
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			addElement(((QAsnVPLStrailsStatus) e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		// Writes the elements in list order. Each stored object must be a QAsnVPLStrailsStatus, or
		// the cast throws ClassCastException.
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsnVPLStrailsStatus) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Appends one decoded element per pass until finishedBy reports the end of the
		// sequence-of. Existing contents are kept ahead of the new elements.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnVPLStrailsStatus tmp = new QAsnVPLStrailsStatus();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE OF --");
		boolean nonePrinted = true;
		// For three elements at indent 2, each element line starts with 4 spaces, the first two
		// end with a comma, the third ends with a newline, and the closing brace follows after 2
		// spaces.
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnVPLStrailsStatus) e.nextElement()).print(os, indent + 2);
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
