/*
 * Stores QAsnLspXcOneDir items in a Vector and encodes them as a SEQUENCE OF through the fstru
 * codec. serialize emits each element in index order, and deserialize keeps reading new elements
 * until finishedBy signals the end of the sequence. print and toString show the items as an
 * indented, comma-separated block.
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
 * Every element must be a QAsnLspXcOneDir: the casts in serialize, print and the copy constructor
 * throw ClassCastException for any other type stored through the raw Vector methods.
 */
public class QAsnLspXcList extends Vector implements FStruct
{
	//public methods:

	public  QAsnLspXcList()
	{
	}

	public  QAsnLspXcList(QAsnLspXcList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement((QAsnLspXcOneDir)e.nextElement());
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr_C00 = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnLspXcOneDir)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr_C00 = dec.deserializeSequenceOf();
		// finishedBy is asked before each element, so an empty encoded sequence adds nothing;
		// elements are appended to existing contents.
		while(!dec.finishedBy(seq_of_nr_C00))
		{
			QAsnLspXcOneDir tmp = new QAsnLspXcOneDir();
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
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			((QAsnLspXcOneDir)e.nextElement()).print(os, indent + 2);
			// Ends the last element's line; with no elements the loop body never runs and the
			// closing brace follows the header directly.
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
