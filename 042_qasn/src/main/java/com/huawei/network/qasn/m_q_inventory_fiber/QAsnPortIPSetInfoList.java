/*
 * A growable list of QAsnPortIPSetInfo entries, built on Vector, that encodes them as one
 * sequence-of and decodes them back, with an indented text dump beside. serialize writes elements
 * in list order between serializeSequenceOf and finishedBy. deserialize builds, decodes and
 * appends elements until the decoder reports the end. Each element must be a QAsnPortIPSetInfo,
 * since every method casts it.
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

public class QAsnPortIPSetInfoList extends Vector implements FStruct
{
	public QAsnPortIPSetInfoList()
	{
		super();
	}

	/**
	 * Shallow copy: the new list holds the same QAsnPortIPSetInfo objects as arg.
	 */
	public QAsnPortIPSetInfoList(QAsnPortIPSetInfoList arg)
	{
		super();
		for(Enumeration e= arg.elements(); e.hasMoreElements();)
		{
			addElement((QAsnPortIPSetInfo) (QAsnPortIPSetInfo)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e= elements(); e.hasMoreElements();)
		{
			((QAsnPortIPSetInfo) (QAsnPortIPSetInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded entries are added after any already in the list.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnPortIPSetInfo tmp = new QAsnPortIPSetInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	/**
	 * Prints each element at indent+2, separated by commas; an empty list gives only the header
	 * and the closing brace.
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
			((QAsnPortIPSetInfo) (QAsnPortIPSetInfo)e.nextElement()).print(os, indent+2);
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
