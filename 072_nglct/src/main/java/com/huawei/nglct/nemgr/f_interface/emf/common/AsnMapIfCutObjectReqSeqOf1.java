/*
 * Keeps an ordered Vector of AsnNodeIDTab entries and converts it to and from one SEQUENCE OF via
 * the FStruct encoder and decoder. Each entry writes and reads its own encoding. print renders the
 * entries indented two spaces deeper than the list.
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
public class AsnMapIfCutObjectReqSeqOf1 extends Vector implements FStruct
{
	public AsnMapIfCutObjectReqSeqOf1()
	{
	}

	/**
	 * The new list refers to the same AsnNodeIDTab objects as arg rather than copies of them. A
	 * non-AsnNodeIDTab element makes the cast throw.
	 */
	public AsnMapIfCutObjectReqSeqOf1(AsnMapIfCutObjectReqSeqOf1 arg)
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
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnNodeIDTab tmp = new AsnNodeIDTab();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * An empty list prints only the two header lines and the closing brace. Otherwise entries are
	 * separated by a comma and newline, and each entry gets indent plus two as its own indent.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnMapIfCutObjectReqSeqOf1 --");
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
