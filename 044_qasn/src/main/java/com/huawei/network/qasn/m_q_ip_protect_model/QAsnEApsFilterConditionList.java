/*
 * Keeps an ordered collection of EAPS filter conditions in a Vector and encodes it as a SEQUENCE
 * OF, one element after another in vector order. deserialize appends decoded elements, and print
 * lists them comma-separated inside one brace block.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * APS查询条件
 *
 */
public class QAsnEApsFilterConditionList extends Vector implements FStruct
{
	public QAsnEApsFilterConditionList()
	{
	}

	/**
	 * Copies references only, so the new vector holds the same condition objects as arg and a
	 * change to one element shows through both lists.
	 */
	public QAsnEApsFilterConditionList(QAsnEApsFilterConditionList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			this.addElement((QAsnEApsFilterCondition)e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			((QAsnEApsFilterCondition)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test and returns true once the SEQUENCE OF is used up.
		// Each pass decodes into a new condition and appends it, and anything the vector already
		// held is kept.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnEApsFilterCondition tmp;
			tmp = new QAsnEApsFilterCondition();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * With two elements, the output is the header line, element one, a comma and newline, element
	 * two and a newline, then '}' after indent spaces.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			((QAsnEApsFilterCondition)e.nextElement()).print(os, indent + 2);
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
		return;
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
