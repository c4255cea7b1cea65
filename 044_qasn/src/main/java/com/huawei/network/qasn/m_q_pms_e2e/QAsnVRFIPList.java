/*
 * Stores a list of QAsnVRFIPInfo records and moves it through an Encoder or Decoder as a SEQUENCE
 * OF in list order. deserialize decodes each record into a fresh QAsnVRFIPInfo, which starts with
 * neID -1 and a new string list before its fields are read.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVRFIPList extends Vector implements FStruct
{

	public QAsnVRFIPList()
	{
	}

	public QAsnVRFIPList(QAsnVRFIPList arg)
	{
		// Adds arg's records themselves, so a change to a record through either list shows in
		// both.
		for (Enumeration enumer = arg.elements(); enumer.hasMoreElements(); addElement((QAsnVRFIPInfo) enumer.nextElement()))
			;
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration enumer = elements(); enumer.hasMoreElements(); ((QAsnVRFIPInfo) enumer.nextElement()).serialize(enc))
			;
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnVRFIPInfo tmp;
			tmp = new QAsnVRFIPInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration enumer = elements(); enumer.hasMoreElements();)
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			((QAsnVRFIPInfo) enumer.nextElement()).print(os, indent + 2);
			if (!enumer.hasMoreElements())
				os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		// Prints into an in-memory buffer. Closing the PrintStream flushes it before the bytes are
		// turned into a String with the platform's default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
