/*
 * Treats a Vector of QAsnAtomMeterInfo elements as an FStru SEQUENCE OF. serialize writes each
 * element in vector order between serializeSequenceOf and finishedBy. deserialize appends one new
 * element per encoded entry until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**.
 * <p>Title: QAsnAtomMeterInfoLst</p>
 */
public class QAsnAtomMeterInfoLst extends java.util.Vector
		implements FStruct
{
	public QAsnAtomMeterInfoLst()
	{
		super();
	}

	/**
	 * The new list holds the same element objects as arg; the elements themselves are not copied.
	 */
	public QAsnAtomMeterInfoLst(QAsnAtomMeterInfoLst arg)
	{
		super();
		{
			java.util.Enumeration e = arg.elements();
			while (e.hasMoreElements())
			{
				this.addElement(
						(QAsnAtomMeterInfo) (QAsnAtomMeterInfo) e.nextElement());
			}
		}
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			(
			(QAsnAtomMeterInfo) (e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are appended to whatever the list already holds, so decoding into a non-empty
		// list keeps the old entries in front.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnAtomMeterInfo tmp = new QAsnAtomMeterInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			// Before every element but the first comes a comma line, and after the last a plain
			// newline. An empty list prints only the header line, then indent spaces and the
			// closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			{
				int ii;
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
			}
			(
			(QAsnAtomMeterInfo) (e.nextElement())).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		{
			int ii;
			for (ii = 0; ii < indent; ii++)
				os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**.
	 * <p>Description: toString</p>
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
				new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
