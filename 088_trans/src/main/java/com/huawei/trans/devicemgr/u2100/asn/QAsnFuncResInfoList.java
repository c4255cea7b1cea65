/*
 * A Vector of QAsnFuncResInfo entries that encodes itself as a SEQUENCE OF, one element per entry
 * in vector order. It decodes by appending one new entry per element read, and print lists the
 * entries as indented text.
 */
package com.huawei.trans.devicemgr.u2100.asn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFuncResInfoList extends Vector<QAsnFuncResInfo>
     implements FStruct
{

	public QAsnFuncResInfoList()
	{
		super();
	}

	public QAsnFuncResInfoList(QAsnFuncResInfoList arg)
	{
	    // Adds the same element objects, so the copy has its own vector but shares its
	    // QAsnFuncResInfo entries with the source.
	    Enumeration<QAsnFuncResInfo> e = arg.elements();
	    
	    while (e.hasMoreElements())
	        addElement(e.nextElement());
	}
	private static final long serialVersionUID = -5381575485093324192L;

	public void deserialize(Decoder dec)
	throws FStruException
	{
		// Existing entries are not cleared, so decoding into a non-empty list appends after them.
		// The loop runs until finishedBy reports the end of this SEQUENCE OF, so an empty encoding
		// adds nothing.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnFuncResInfo tmp = new QAsnFuncResInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration<QAsnFuncResInfo> e = elements();
		while (e.hasMoreElements())
		e.nextElement().serialize(enc);
		enc.finishedBy(seq_of_nr);
	}


	public void print(PrintStream os)
	{
		print(os, 0);
	}


	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration<QAsnFuncResInfo> e = elements();
		while (e.hasMoreElements())
		{
			// Commas go only between entries. With two entries the output is the first entry, a
			// comma and newline, then the second entry and a newline. An empty list prints the
			// header line and then the closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			e.nextElement().print(os, indent+2);
			if (!e.hasMoreElements())
				os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
}
