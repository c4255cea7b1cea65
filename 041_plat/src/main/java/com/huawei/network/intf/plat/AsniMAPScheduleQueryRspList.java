/*
 * A Vector whose elements are cast to AsniMAPScheduleQuery and encoded as a SEQUENCE OF, one after
 * another in list order. Decoding appends a new AsniMAPScheduleQuery for each element until the
 * decoder reports the end. print shows the elements comma-separated under a SEQUENCE OF header.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsniMAPScheduleQueryRspList
	extends
		Vector
	implements
		FStruct
{
	public AsniMAPScheduleQueryRspList()
	{
	}

	/**
	 * Adds the same element objects arg holds, so both lists share them. A
	 * non-AsniMAPScheduleQuery element in arg throws ClassCastException.
	 */
	public AsniMAPScheduleQueryRspList(AsniMAPScheduleQueryRspList arg)
	{
		Enumeration e;
		for (e = arg.elements(); e.hasMoreElements();)
		{
			addElement(((AsniMAPScheduleQuery) ((AsniMAPScheduleQuery) e.nextElement())));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// serialize sequence (of) tag
		int seq_of_nr = enc.serializeSequenceOf();

		// serialize all components
		Enumeration e;
		for (e = elements(); e.hasMoreElements();)
		{
			((AsniMAPScheduleQuery) e.nextElement()).serialize(enc);
		}

		// finished sequence (of)
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Each pass decodes one element until finishedBy returns true, so an empty SEQUENCE OF adds
	 * nothing. Elements are appended after any the list already holds.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		// sequence (of) tag
		int seq_of_nr = dec.deserializeSequenceOf();

		// deserialize all components
		while (!dec.finishedBy(seq_of_nr))
		{
			AsniMAPScheduleQuery tmp = new AsniMAPScheduleQuery();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * A comma goes before every element but the first, and a newline follows only the last. An
	 * empty list prints '{ -- SEQUENCE OF --' and then '}' at indent spaces.
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration e;
		for (e = elements(); e.hasMoreElements();)
		{

			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			int ii;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsniMAPScheduleQuery) e.nextElement()).print(os, indent + 2);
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

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
