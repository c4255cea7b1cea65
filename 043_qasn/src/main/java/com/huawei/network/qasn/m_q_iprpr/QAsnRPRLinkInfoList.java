/*
 * Keeps an ordered, growable list of QAsnRPRLinkInfo entries and encodes them as one
 * serializeSequenceOf block, with each entry writing itself through its own serialize. deserialize
 * creates and appends entries until the decoder reports the block finished, so it adds to whatever
 * the list already holds.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPRLinkInfoList extends Vector implements FStruct
{

	public QAsnRPRLinkInfoList()
	{
	}

	/**
	 * The new list points at the same QAsnRPRLinkInfo objects as val, since elements are not
	 * copied; any element of another type throws ClassCastException.
	 */
	public QAsnRPRLinkInfoList(QAsnRPRLinkInfoList val)
	{
		for(Enumeration e = val.elements(); e.hasMoreElements(); )
			this.addElement((QAsnRPRLinkInfo)e.nextElement());
	}

	public void serialize(Encoder enc)throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e = elements(); e.hasMoreElements(); )
			((QAsnRPRLinkInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty block adds nothing.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnRPRLinkInfo tmp = new QAsnRPRLinkInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indentLevel)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e = elements(); e.hasMoreElements(); )
		{
			// A comma goes before every element except the first, and a newline follows the last;
			// an empty list prints only the header line and "}".
			if(!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indentLevel + 2; ++ii)
				os.print(' ');
			((QAsnRPRLinkInfo)e.nextElement()).print(os, indentLevel + 2);
			if(!e.hasMoreElements())
				os.println();
		}

		for(int ii = 0; ii < indentLevel; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
