/*
 * Stores a Vector of AsnSimNode entries and turns it into one SEQUENCE OF through the FStruct
 * encoder and decoder, and back. Each node encodes and decodes itself, and print lists them with
 * indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfDelNodeSeqOf extends Vector implements FStruct
{
	public AsnMapIfDelNodeSeqOf()
	{
	}

	public AsnMapIfDelNodeSeqOf(AsnMapIfDelNodeSeqOf arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement(((AsnSimNode)e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((AsnSimNode)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Makes a new AsnSimNode for each entry and lets it read itself, stopping when finishedBy
	 * reports the opened SEQUENCE OF as done. Entries already in the list are kept.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnSimNode tmp = new AsnSimNode();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * For an empty list, only the two header lines and a closing brace at the given indent are
	 * printed. Each element is printed at indent plus two.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfDelNodeSeqOf --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnSimNode)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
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

}
