/*
 * Stores a list of QAsnResInstExistInfo records, each pairing a resource ID with an integer, and
 * moves the list through an Encoder or Decoder as a SEQUENCE OF. deserialize appends to whatever
 * the list already holds. print nests each record's own text two columns deeper than the list.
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

public class QAsnResExistInfoLst extends Vector implements FStruct
{

	public QAsnResExistInfoLst()
	{
	}

	public QAsnResExistInfoLst(QAsnResExistInfoLst arg)
	{
		// The element is added in the loop's update clause, so the copy holds arg's records in the
		// same order, as shared references.
		for (Enumeration enumer = arg.elements(); enumer.hasMoreElements(); addElement((QAsnResInstExistInfo) enumer.nextElement()))
			;
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration enumer = elements(); enumer.hasMoreElements(); ((QAsnResInstExistInfo) enumer.nextElement()).serialize(enc))
			;
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy on the marker is checked before each element, so an empty encoded sequence
		// adds no record. Each pass builds a fresh record, so no two entries share an object.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnResInstExistInfo tmp;
			tmp = new QAsnResInstExistInfo();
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

			((QAsnResInstExistInfo) enumer.nextElement()).print(os, indent + 2);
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
