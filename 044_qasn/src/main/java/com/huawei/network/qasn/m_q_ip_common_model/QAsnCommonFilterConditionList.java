/*
 * Keeps filter conditions in a Vector, encodes them as a sequence-of, decodes them one by one
 * until the decoder reports the sequence closed, and prints each nested two spaces deeper. Every
 * pass casts elements to QAsnCommonFilterCondition, so storing any other type makes serialize and
 * print throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector&lt;QAsnCommonFilterCondition>
 */
public class QAsnCommonFilterConditionList extends java.util.Vector implements FStruct
{

	public QAsnCommonFilterConditionList()
	{
	}


	/**
	 * Shallow copy: the new list holds the very same condition objects as arg, so editing one
	 * through either list shows in both.
	 */
	public QAsnCommonFilterConditionList(QAsnCommonFilterConditionList arg)
	{
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnCommonFilterCondition)e.nextElement());
		}
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnCommonFilterCondition)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before each element, so an empty encoded sequence leaves the list
		// unchanged, and each element gets its own new condition object.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnCommonFilterCondition tmp = new QAsnCommonFilterCondition();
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
			((QAsnCommonFilterCondition)e.nextElement()).print(os,  indent+2);
			// Only the last element is followed by a newline; earlier ones get a comma and newline
			// at the top of the next pass, so two elements end "},", then "}", then the closing
			// brace.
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
