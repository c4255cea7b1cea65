/*
 * Holds a growable list of QAsnL2L3LTTestPara elements and encodes or decodes it as a SEQUENCE OF,
 * with every element serializing its own fields between the opening call and finishedBy. print
 * renders the list as indented text, which toString captures.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2L3LTTestParaList extends Vector implements FStruct
{

	public QAsnL2L3LTTestParaList()
	{
	}

	/**
	 * The new list references the same parameter objects as arg; an element of another type throws
	 * ClassCastException.
	 */
	public QAsnL2L3LTTestParaList(QAsnL2L3LTTestParaList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnL2L3LTTestPara) (QAsnL2L3LTTestPara) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		// The empty loop body relies on the update clause to serialize each element in list order.
		for (Enumeration e = elements(); e.hasMoreElements(); ((QAsnL2L3LTTestPara)(QAsnL2L3LTTestPara)e.nextElement()).serialize(enc));
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		for (int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr);)
		{
			QAsnL2L3LTTestPara tmp = new QAsnL2L3LTTestPara();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean none_printed = true;
		// Example at indent 0 with two elements: the header line, two spaces, the first element, a
		// comma line, two spaces, the second element, a newline, then the closing brace.
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!none_printed)
				os.println(',');
			none_printed = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnL2L3LTTestPara)(QAsnL2L3LTTestPara)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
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
