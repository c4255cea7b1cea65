/*
 * Holds a growable list of AsnCPObjInfo elements and converts it to and from an encoded SEQUENCE
 * OF, keeping list order. serialize opens the sequence, lets each element write itself, then
 * closes the sequence with the number it got back. deserialize reads elements until the decoder
 * reports the sequence finished. print renders an indented, bracketed text dump.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCPObjInfoList extends Vector implements FStruct
{
	public AsnCPObjInfoList()
	{
	}

	/**
	 * Adds the same element objects as arg, so both lists share them; any element in arg that is
	 * not an AsnCPObjInfo throws ClassCastException at the cast.
	 */
	public AsnCPObjInfoList(AsnCPObjInfoList arg)
	{
		Enumeration<?> e;

		for (e = arg.elements(); e.hasMoreElements();)
			addElement((AsnCPObjInfo)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		for(Enumeration<?> e = elements();e.hasMoreElements();)
			((AsnCPObjInfo)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends to whatever the list already holds; each decoded element is a fresh AsnCPObjInfo.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		while(!dec.finishedBy(seq_of_nr))
		{
			AsnCPObjInfo tmp = new AsnCPObjInfo();

			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		os.println("-- asn file name: AsnCPObjInfoList --");

		os.println("{ -- SEQUENCE OF --");

		for(Enumeration<?> e = elements();e.hasMoreElements();)
		{
			if (!nonePrinted) os.println(',');

			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			((AsnCPObjInfo)e.nextElement()).print(os,indent + 2);
			if (!e.hasMoreElements()) os.println();
		}

		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
}
