/*
 * Keeps device and domain pairs in a Vector, encodes them as a sequence-of, decodes until the
 * decoder reports the end, and prints them as a nested block. Every pass casts elements to
 * QAsnDevDsInfo, so storing any other type makes these methods throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector&lt;QAsnDevDsInfo>
 */
public class QAsnDevDsInfoList extends java.util.Vector implements FStruct
{

	public QAsnDevDsInfoList()
	{
	}


	/**
	 * Shallow copy: elements are shared with arg, so editing the ID or name list of one entry
	 * affects both lists.
	 */
	public QAsnDevDsInfoList(QAsnDevDsInfoList arg)
	{
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnDevDsInfo)e.nextElement());
		}
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnDevDsInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Checks for the end first, so an empty encoded sequence adds nothing; each decoded entry
		// is a new QAsnDevDsInfo starting with neID -1.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnDevDsInfo tmp = new QAsnDevDsInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted  = false;
			for (ii=0; ii < indent+2; ii++)
			{
				os.print(' ');
			}
			((QAsnDevDsInfo)e.nextElement()).print(os,  indent+2);
			// Only the final element gets a trailing newline, and a list with no elements prints
			// its header line straight into the closing brace.
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (ii=0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(java.io.PrintStream os)
	{
		print(os,  0);
	}


	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
