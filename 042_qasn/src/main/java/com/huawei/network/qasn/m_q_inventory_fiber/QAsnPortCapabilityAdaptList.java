/*
 * A growable list of QAsnPortCapabilityAdapt entries, built on Vector, that encodes them as one
 * sequence-of and decodes them back, with an indented text dump beside. serialize writes each
 * element in list order between serializeSequenceOf and finishedBy. deserialize creates, decodes
 * and appends elements until the decoder reports the sequence-of finished. Every element must be a
 * QAsnPortCapabilityAdapt, since each method casts it.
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

public class QAsnPortCapabilityAdaptList extends Vector implements FStruct
{
	public QAsnPortCapabilityAdaptList()
	{
		super();
	}

	/**
	 * Copies element references only, so both lists share the same QAsnPortCapabilityAdapt objects
	 * afterwards.
	 */
	public QAsnPortCapabilityAdaptList(QAsnPortCapabilityAdaptList arg)
	{
		super();
		for(Enumeration e= arg.elements(); e.hasMoreElements();)
		{
			addElement((QAsnPortCapabilityAdapt) (QAsnPortCapabilityAdapt)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e= elements(); e.hasMoreElements();)
		{
			((QAsnPortCapabilityAdapt) (QAsnPortCapabilityAdapt)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to existing contents instead of replacing them; clear the list first if only the
		// decoded entries are wanted.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnPortCapabilityAdapt tmp = new QAsnPortCapabilityAdapt();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	/**
	 * A comma line separates elements and a newline follows the last; an empty list prints just
	 * the header and the brace at indent.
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
			((QAsnPortCapabilityAdapt) (QAsnPortCapabilityAdapt)e.nextElement()).print(os, indent+2);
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
