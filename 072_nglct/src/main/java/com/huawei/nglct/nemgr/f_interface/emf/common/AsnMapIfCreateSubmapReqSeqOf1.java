/*
 * Holds an ordered list of AsnNodeIDTab values in a Vector and turns it into one SEQUENCE OF
 * through the FStruct encoder and decoder, and back. Each element encodes and decodes itself. The
 * two print methods give an indented text dump of the list.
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
public class AsnMapIfCreateSubmapReqSeqOf1 extends Vector implements FStruct
{
	public AsnMapIfCreateSubmapReqSeqOf1()
	{
	}

	/**
	 * Adds the same AsnNodeIDTab objects that arg holds, so both lists share their elements. Every
	 * element of arg must be an AsnNodeIDTab, or the cast throws ClassCastException.
	 */
	public AsnMapIfCreateSubmapReqSeqOf1(AsnMapIfCreateSubmapReqSeqOf1 arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement(((AsnNodeIDTab)e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((AsnNodeIDTab)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to whatever the list already holds. It builds one new AsnNodeIDTab per entry
		// until finishedBy reports the SEQUENCE OF opened just above as done.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnNodeIDTab tmp = new AsnNodeIDTab();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfCreateSubmapReqSeqOf1 --");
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
			((AsnNodeIDTab)e.nextElement()).print(os, indent + 2);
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
