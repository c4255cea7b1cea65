/*
 * A growable list of AsnASNTestFile records, encoded as a sequence-of. serialize writes the
 * elements in list order. deserialize reads records until the decoder reports that the sequence
 * has ended.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNTestFileList
	extends Vector
	implements FStruct
{
	public AsnASNTestFileList()
	{
	}

	/**
	 * Shallow copy: the new list holds the same AsnASNTestFile objects as arg, not copies of them.
	 * Any element that is not an AsnASNTestFile makes the cast throw.
	 */
	public AsnASNTestFileList(AsnASNTestFileList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			addElement((AsnASNTestFile)e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			((AsnASNTestFile)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Decoded elements are appended to whatever the list already holds, because nothing is cleared
	 * first. Here the boolean from finishedBy is the loop test, so an empty encoded sequence adds
	 * nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		while(!dec.finishedBy(seq_of_nr))
		{
			AsnASNTestFile tmp = new AsnASNTestFile();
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
			// Commas go only between elements. The first pass skips the comma, and after the last
			// element a bare line break is printed instead. An empty list prints the header line
			// followed directly by the indented "}".
			if(!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;

			for(int ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}

			((AsnASNTestFile)e.nextElement()).print(os, indent + 2);

			if(!e.hasMoreElements())
			{
				os.println();
			}
		}

		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
