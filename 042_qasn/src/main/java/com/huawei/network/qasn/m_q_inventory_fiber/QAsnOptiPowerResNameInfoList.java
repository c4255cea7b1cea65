/*
 * A growable list of QAsnOptiPowerResNameInfo entries, built on Vector, that encodes them as one
 * sequence-of and decodes them back, with a text dump beside. serialize writes each element in
 * list order between serializeSequenceOf and finishedBy. deserialize keeps creating and appending
 * elements until the decoder reports the sequence-of finished. Every element must be a
 * QAsnOptiPowerResNameInfo, since each method casts it.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOptiPowerResNameInfoList extends Vector implements FStruct
{
	public QAsnOptiPowerResNameInfoList()
	{
		super();
	}

	/**
	 * Copies element references, not the elements, so both lists then share the same
	 * QAsnOptiPowerResNameInfo objects.
	 */
	public QAsnOptiPowerResNameInfoList(QAsnOptiPowerResNameInfoList arg)
	{
		super();
		for(Enumeration e= arg.elements(); e.hasMoreElements();)
		{
			addElement((QAsnOptiPowerResNameInfo) (QAsnOptiPowerResNameInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e= elements(); e.hasMoreElements();)
		{
			((QAsnOptiPowerResNameInfo) (QAsnOptiPowerResNameInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// New elements are appended after any already present; an empty encoded sequence leaves
		// the list unchanged.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnOptiPowerResNameInfo tmp = new QAsnOptiPowerResNameInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	/**
	 * Elements are separated by a comma and a line break, and the last is followed by a newline;
	 * for an empty list only the header and the brace indented by indent are written.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e= elements(); e.hasMoreElements();)
		{
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			((QAsnOptiPowerResNameInfo) (QAsnOptiPowerResNameInfo)e.nextElement()).print(os, indent+2);
			if(!e.hasMoreElements())
				os.println();
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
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
