/*
 * Stores a list of QAsnEnableBasicEthOAMRst records and carries it through an Encoder or Decoder
 * as a SEQUENCE OF, in list order. Both directions open the sequence, handle the elements one
 * after another, then pass the returned marker number to finishedBy. print and toString give the
 * same list as indented text.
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

//在创建专线时，使能OAM CC检查的返回信息列表
public class QAsnEnableBasicEthOAMRstLst extends Vector implements FStruct
{

	public QAsnEnableBasicEthOAMRstLst()
	{
	}

	public QAsnEnableBasicEthOAMRstLst(QAsnEnableBasicEthOAMRstLst arg)
	{
		// Adds the same element objects rather than copies, so arg and the new list share their
		// records.
		for (Enumeration enumer = arg.elements(); enumer.hasMoreElements();)
			addElement((QAsnEnableBasicEthOAMRst) enumer.nextElement());

	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration enumer = elements(); enumer.hasMoreElements(); ((QAsnEnableBasicEthOAMRst) enumer
				.nextElement()).serialize(enc))
			;
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		for (; !dec.finishedBy(seq_of_nr);)
		{
			QAsnEnableBasicEthOAMRst tmp;
			tmp = new QAsnEnableBasicEthOAMRst();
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

			((QAsnEnableBasicEthOAMRst) enumer.nextElement()).print(os,
					indent + 2);
			// Trace for two elements A and B at indent 0: the header line, then "  A," and "  B"
			// on their own lines, then "}" with no trailing newline. With no elements, the brace
			// follows the header line directly.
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
