/*
 * Holds an ordered list of QAsnEnableBasicEthOAM items in a Vector and encodes it as a
 * sequence-of. serialize writes each item in list order. deserialize decodes items one at a time
 * until the decoder reports that the sequence-of is finished. print lists the items, separated by
 * commas, inside braces.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The data type is list of QAsnEnableBasicEthOAM data
 * 
 *
 */

public class QAsnEnableBasicEthOAMLst extends Vector implements FStruct
{
	// ------------------------------------
	// Constructors
	// ------------------------------------
	public QAsnEnableBasicEthOAMLst()
	{
	}

	public QAsnEnableBasicEthOAMLst(QAsnEnableBasicEthOAMLst arg)
	{
		// Adds arg's own element references, so the new list and arg share the same item objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnEnableBasicEthOAM) e.nextElement());
		}
	}


	// ------------------------------------
	// Interface FStruct
	// ------------------------------------
	public void serialize(Encoder enc) throws FStruException
	{
		// Items are written in Vector order, and deserialize rebuilds them in that same order.
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements();e.hasMoreElements();)
		{
			((QAsnEnableBasicEthOAM)e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is checked before each item, so an empty sequence-of adds nothing. Decoded
		// items are appended after any already in the list.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnEnableBasicEthOAM tmp = new QAsnEnableBasicEthOAM();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements();e.hasMoreElements();)
		{
			// A comma and newline go before every item except the first, and a newline follows the
			// last one, so each item ends up on its own line.
			if (nonePrinted == false)
			{
				os.println(',');
			}
			nonePrinted = false;

			// Indent the element.
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}

			((QAsnEnableBasicEthOAM)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ++ii)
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

		this.print(ps);

		ps.close();

		return baos.toString();
	}

}
