/*
 * Keeps DCN manager entries in a Vector, encodes them as a sequence-of, rebuilds them from a
 * decoder until the sequence reports closed, and prints them as a nested block. Every pass casts
 * elements to QAsnDCNManagerInfo, so any other type stored in it fails with ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector&lt;QAsnDCNManagerInfo>
 */
public class QAsnDCNManagerInfoList extends java.util.Vector implements FStruct
{

	public QAsnDCNManagerInfoList()
	{
	}


	/**
	 * Shallow copy: the same entry objects are added, so changing an entry's fields through either
	 * list shows in both.
	 */
	public QAsnDCNManagerInfoList(QAsnDCNManagerInfoList arg)
	{
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnDCNManagerInfo)e.nextElement());
		}
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnDCNManagerInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Tests for the end before reading, so zero encoded entries produce no new objects and the
		// list keeps whatever it already held.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnDCNManagerInfo tmp = new QAsnDCNManagerInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		// Used to place a comma and newline before every element except the first.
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
			((QAsnDCNManagerInfo)e.nextElement()).print(os,  indent+2);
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
