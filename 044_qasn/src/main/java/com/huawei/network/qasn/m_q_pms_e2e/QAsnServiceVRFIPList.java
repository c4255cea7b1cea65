/*
 * Stores a list of QAsnServiceVRFIPInfo records and moves it through an Encoder or Decoder as a
 * SEQUENCE OF, keeping list order in both directions. The encode and decode loops rely on the
 * element type reading or writing exactly one record per call between the opening call and
 * finishedBy.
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

public class QAsnServiceVRFIPList extends Vector implements FStruct
{

	public QAsnServiceVRFIPList()
	{
	}

	public QAsnServiceVRFIPList(QAsnServiceVRFIPList arg)
	{

		// Only references are copied, so records are shared with arg, and an element of another
		// type fails the cast.
		for (Enumeration enumer = arg.elements(); enumer.hasMoreElements();)
			addElement((QAsnServiceVRFIPInfo) enumer.nextElement());

	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		// Each element is serialized in the loop's update clause, so an empty list emits just the
		// opening call and the finishedBy of the sequence.
		for (Enumeration enumer = elements(); enumer.hasMoreElements(); ((QAsnServiceVRFIPInfo) enumer
				.nextElement()).serialize(enc))
			;
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		for (; !dec.finishedBy(seq_of_nr);)
		{
			QAsnServiceVRFIPInfo tmp;
			tmp = new QAsnServiceVRFIPInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration enumer = elements();
		for (; enumer.hasMoreElements();)
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			((QAsnServiceVRFIPInfo) enumer.nextElement()).print(os, indent + 2);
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
