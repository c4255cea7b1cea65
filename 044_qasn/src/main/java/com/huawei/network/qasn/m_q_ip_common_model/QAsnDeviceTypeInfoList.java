/*
 * Keeps device type entries in a Vector, encodes them as a sequence-of, decodes them until the
 * decoder reports the sequence closed, and prints them as a nested block. Every pass casts
 * elements to QAsnDeviceTypeInfo, so any other stored type causes ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Vector&lt;QAsnDeviceTypeInfo>
 */
public class QAsnDeviceTypeInfoList extends java.util.Vector implements FStruct
{

	public QAsnDeviceTypeInfoList()
	{
	}

	/**
	 * Shallow copy: both lists refer to the same entry objects, unlike the element's own copy
	 * constructor, which duplicates its arrays.
	 */
	public QAsnDeviceTypeInfoList(QAsnDeviceTypeInfoList arg)
	{
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnDeviceTypeInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnDeviceTypeInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end is tested before each read, so an empty sequence adds no entries and each
		// decoded entry is built fresh.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnDeviceTypeInfo tmp = new QAsnDeviceTypeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		// Set false after the first element so every later element is preceded by a comma and
		// newline.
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
			((QAsnDeviceTypeInfo)e.nextElement()).print(os,  indent+2);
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
