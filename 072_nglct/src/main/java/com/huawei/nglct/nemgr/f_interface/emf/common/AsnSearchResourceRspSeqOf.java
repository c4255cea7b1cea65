/*
 * Holds an ordered list of AsnDistinguishedResource entries in a raw Vector and encodes it as a
 * sequence-of, with each element serializing itself in list order. Only AsnDistinguishedResource
 * objects may be added, because serialize, print and the copy constructor cast each element to
 * that type.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnSearchResourceRspSeqOf
	extends java.util.Vector
	implements net.quarania.fstru.FStruct
{
	public AsnSearchResourceRspSeqOf()
	{
	}
	/**
	 * Copies element references, so the new list shares its entries with the source.
	 */
	public AsnSearchResourceRspSeqOf(AsnSearchResourceRspSeqOf v)
	{
		super();
		java.util.Enumeration tmp = v.elements();
		while (tmp.hasMoreElements())
		{
			this.addElement((AsnDistinguishedResource)tmp.nextElement());
		}
	}

	public void serialize(final net.quarania.fstru.Encoder enc)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((AsnDistinguishedResource)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Checks finishedBy before each element, so an empty sequence-of adds nothing; decoded
	 * elements are appended after any already in the list.
	 */
	public void deserialize(final net.quarania.fstru.Decoder dec)
		throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		do
		{
			if (dec.finishedBy(seq_of_nr)) break;
			AsnDistinguishedResource tmp = new AsnDistinguishedResource();
			tmp.deserialize(dec);
			addElement(tmp);
		}
		while (true);
	}

	/**
	 * Separates elements with a comma and newline and ends the last one with a newline; an empty
	 * list prints just the header and the braces.
	 */
	public void print(final java.io.PrintStream os, int indent)
	{
		boolean nonePrinted;

		os.println("-- asn file name: AsnSearchResourceRspSeqOf --");
		nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted) os.println(',');
			nonePrinted = false;

			for (int i=0; i<indent+2; i++) os.print(' ');
			((AsnDistinguishedResource)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int i=0; i<indent; i++) os.print(' ');
		os.print('}');
	}

	public void print(final java.io.PrintStream os)
	{
		print(os, 0);
	}

}
