/*
 * Wraps a Vector of SNC parameter entries as one encoded sequence-of, with an indented text dump.
 * serialize writes every element in list order between one start mark and one finish mark.
 * deserialize appends a newly decoded entry per element until the decoder reports the sequence
 * finished, so an empty encoding leaves the list unchanged.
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

public class QAsnSDHSNCParaInfoList extends Vector implements FStruct
{

	public QAsnSDHSNCParaInfoList()
	{
		super();
	}

	/**
	 * The copy holds the same element objects as the source, not new ones.
	 */
	public QAsnSDHSNCParaInfoList(QAsnSDHSNCParaInfoList other)
	{
		super();
		for (Enumeration e = other.elements(); e.hasMoreElements();)
		{
			this.addElement((QAsnSDHSNCParaInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();)
		{
			((QAsnSDHSNCParaInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are appended after any elements already present.
		while(!dec.finishedBy(seq_of_nr))
		{
			final QAsnSDHSNCParaInfo tmp = new QAsnSDHSNCParaInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	}

	public void print(PrintStream os, int indent)
	{
		// Puts a ',' and newline before each element but the first, and a newline after the last;
		// two elements at indent 0 print as two lines indented two spaces, the first ending in a
		// comma.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
			{ os.println(',');}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii)
			{ os.print(' ');}
			((QAsnSDHSNCParaInfo)e.nextElement()).print(os, indent + 2);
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
