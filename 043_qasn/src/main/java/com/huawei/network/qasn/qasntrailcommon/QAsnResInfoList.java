/*
 * A Vector-backed list of QAsnResInfo, encoded as a SEQUENCE OF in which each item encodes itself
 * in list order. Decoding reads items until the decoder reports the sequence finished, and print
 * lists the items separated by commas.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResInfoList extends Vector implements FStruct
{

	public QAsnResInfoList()
	{
	}

	/**
	 * Shallow copy: the new list holds the same QAsnResInfo objects as a, so a change to one item
	 * shows in both lists.
	 */
	public QAsnResInfoList(QAsnResInfoList a)
	{
		Enumeration e = a.elements();
		QAsnResInfo cur;
		while (e.hasMoreElements())
		{
			cur = (com.huawei.network.qasn.qasntrailcommon.QAsnResInfo) e.nextElement();
			addElement(cur);
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{    
		QAsnResInfo cur;
		
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			cur = (QAsnResInfo) e.nextElement();
			cur.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnResInfo cur;
		// Items are added after whatever the list already holds; the list is not cleared first.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (true)
		{
			// The end check runs before each item, so an empty SEQUENCE OF leaves the loop at once
			// with nothing added.
			if (dec.finishedBy(seq_of_nr))
				break;
			cur = new QAsnResInfo();
			cur.deserialize(dec);
			addElement(cur);
		}
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		QAsnResInfo cur;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// Before each item except the first, a comma closes the previous item's line; the last
			// item gets a plain newline instead. With no items, the output is the header line
			// followed directly by the closing brace.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			cur = (QAsnResInfo) e.nextElement();
			cur.print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
