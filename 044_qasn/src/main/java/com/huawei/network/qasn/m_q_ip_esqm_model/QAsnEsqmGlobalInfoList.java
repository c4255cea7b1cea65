/*
 * Encodes, decodes and prints a list of global-info elements as one sequence-of. Each element does
 * its own work through its serialize, deserialize and print. The class extends a raw Vector, so it
 * accepts any object, but every method here casts each element to the global-info type.
 */
package com.huawei.network.qasn.m_q_ip_esqm_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnEsqmGlobalInfoList extends java.util.Vector implements FStruct
{
	public QAsnEsqmGlobalInfoList()
	{}

	/**
	 * Copies references only: the new list holds the same element objects as arg.
	 */
	public QAsnEsqmGlobalInfoList(QAsnEsqmGlobalInfoList arg)
	{
		for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			this.addElement((QAsnEsqmGlobalInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The number returned here is passed to finishedBy once all elements are written.
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements();)
		{
			((QAsnEsqmGlobalInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are decoded and appended until finishedBy reports true. The list is not cleared
		// first, so decoded elements are added after any it already holds.
		while (false == dec.finishedBy(seq_of_nr))
		{
			QAsnEsqmGlobalInfo tmp = new QAsnEsqmGlobalInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements();)
		{
			// Commas go only between elements. After the last element a plain newline is printed
			// instead, so an empty list prints just the two brace lines.
			if (false == nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii = ii + 1)
			{
				os.print(' ');
			}
			((QAsnEsqmGlobalInfo)e.nextElement()).print(os,indent + 2);
			if (false == e.hasMoreElements())
			{
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii = ii + 1)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		this.print(os, 0);
	}

	public java.lang.String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
