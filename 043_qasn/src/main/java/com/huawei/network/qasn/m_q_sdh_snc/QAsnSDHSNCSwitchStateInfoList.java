/*
 * Wraps a Vector of switch state entries as one encoded sequence-of, with an indented text dump.
 * serialize writes every element in list order between one start mark and one finish mark.
 * deserialize appends one newly decoded entry per element until the decoder reports the sequence
 * finished.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHSNCSwitchStateInfoList extends Vector implements FStruct
{

	public QAsnSDHSNCSwitchStateInfoList()
	{
		super();
	}

	/**
	 * Only element references are copied, so the copy and the source share entries.
	 */
	public QAsnSDHSNCSwitchStateInfoList(QAsnSDHSNCSwitchStateInfoList other)
	{
		super();
		for (Enumeration e = other.elements(); e.hasMoreElements();)
		{
			this.addElement((QAsnSDHSNCSwitchStateInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();)
		{
			((QAsnSDHSNCSwitchStateInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr))
		{
			final QAsnSDHSNCSwitchStateInfo tmp = new QAsnSDHSNCSwitchStateInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	}

	public void print(PrintStream os, int indent)
	{
		// With no elements, nothing is printed between the header line and the closing brace.
		// Otherwise elements are separated by ',' and a newline, and the last is followed by a
		// newline.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
			{ os.println(',');}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			((QAsnSDHSNCSwitchStateInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
			{ os.println();}
		}
		for (int ii = 0; ii < indent; ++ii)
		{ os.print(' ');}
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
