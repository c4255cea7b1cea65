/*
 * Treats a Vector of QAsnLspXcIndex items as a SEQUENCE OF for the fstru codec. serialize writes
 * each element in Vector order between serializeSequenceOf and finishedBy, and deserialize creates
 * and appends elements until finishedBy reports the end.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * As a raw Vector it accepts any element type, but serialize, print and the copy constructor cast
 * each element to QAsnLspXcIndex and throw ClassCastException on anything else.
 */
public class QAsnLspXcIndexList extends Vector implements FStruct
{
	//public methods:

	public  QAsnLspXcIndexList()
	{
	}

	public  QAsnLspXcIndexList(QAsnLspXcIndexList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement((QAsnLspXcIndex)e.nextElement());
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr_C00 = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnLspXcIndex)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr_C00 = dec.deserializeSequenceOf();
		// Decoded elements are appended after whatever the list already holds; it is not cleared
		// first.
		while(!dec.finishedBy(seq_of_nr_C00))
		{
			QAsnLspXcIndex tmp = new QAsnLspXcIndex();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			// For two items the output is item one, a comma and newline, item two, then a newline;
			// an empty list prints only the header and the closing brace.
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			((QAsnLspXcIndex)e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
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
};
