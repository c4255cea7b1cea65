/*
 * Keeps an ordered list of QAsnIPFPMEnablePMRspItem values in a Vector and codes it as a SEQUENCE
 * OF. serialize writes each element in index order between serializeSequenceOf and finishedBy.
 * deserialize reads items until the decoder's finishedBy reports the end. Every stored element
 * must be a QAsnIPFPMEnablePMRspItem, because each method casts to that type.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** struct QAsnIPFPMEnablePMRspItemLst */
public class QAsnIPFPMEnablePMRspItemLst extends Vector
		implements
		FStruct
{
	public QAsnIPFPMEnablePMRspItemLst()
	{
	}

	/** Copy constructor. */
	public QAsnIPFPMEnablePMRspItemLst(QAsnIPFPMEnablePMRspItemLst arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// Only the references are added, so the new list shares its item objects with arg.
			addElement((QAsnIPFPMEnablePMRspItem) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnIPFPMEnablePMRspItem) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// On the decoder, finishedBy serves as the loop test. An empty SEQUENCE OF yields no
		// items, and decoded items are appended after any already held.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnIPFPMEnablePMRspItem tmp = new QAsnIPFPMEnablePMRspItem();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// A comma and newline go between elements, and only the last element is followed by a
			// bare newline. With no elements, only the header line and '}' are printed; at indent
			// 0 that is the header, a newline, then '}'.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsnIPFPMEnablePMRspItem) e.nextElement()).print(os, indent + 2);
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
