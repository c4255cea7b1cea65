/*
 * Treats a Vector of QAsnAtomMeterStateChange elements as an FStru SEQUENCE OF. serialize writes
 * the elements in vector order inside one sequence. deserialize decodes entries until the decoder
 * reports the end. print lays them out between a header line and a closing brace.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**.
 * <p>Title: QAsnAtomMeterStateChangeLst</p>
 */
public class QAsnAtomMeterStateChangeLst extends java.util.Vector
		implements FStruct
{
	public QAsnAtomMeterStateChangeLst()
	{
		super();
	}

	/**
	 * The copy shares arg's element objects; only the vector is new.
	 */
	public QAsnAtomMeterStateChangeLst(QAsnAtomMeterStateChangeLst arg)
	{
		super();
		{
			java.util.Enumeration e = arg.elements();
			while (e.hasMoreElements())
			{
				this.addElement(
				(
				(QAsnAtomMeterStateChange) (QAsnAtomMeterStateChange) e.
						nextElement()));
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
			(QAsnAtomMeterStateChange) (e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass builds a fresh QAsnAtomMeterStateChange, so decoded elements never share
		// fields. New entries are appended after any the list already held.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnAtomMeterStateChange tmp = new QAsnAtomMeterStateChange();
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
			// With two elements the output is the header line, then indent+2 spaces and the first
			// element, a comma line, indent+2 spaces and the second element, a newline, then
			// indent spaces and the closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			{
				int ii;
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
			}
			(
			(QAsnAtomMeterStateChange) (e.nextElement())).print(os, indent + 2);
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
