/*
 * A Vector of AsniMAPScheduleOpRsp elements that encodes as a SEQUENCE OF, with each element
 * encoding itself in list order. Decoding appends elements until the decoder reports the sequence
 * finished, and print lays them out comma-separated.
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

public class AsniMAPScheduleOpRspList
	extends
		Vector
	implements
		FStruct
{
	public AsniMAPScheduleOpRspList()
	{
	}

	/**
	 * Adds the very element objects arg holds, so both lists share their AsniMAPScheduleOpRsp
	 * instances. The casts only throw ClassCastException if arg holds another type.
	 */
	public AsniMAPScheduleOpRspList(AsniMAPScheduleOpRspList arg)
	{
		Enumeration e;
		for (e = arg.elements(); e.hasMoreElements();)
		{
			addElement(((AsniMAPScheduleOpRsp) ((AsniMAPScheduleOpRsp) e.nextElement())));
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
			((AsniMAPScheduleOpRsp) e.nextElement()).serialize(enc);
		}

		// finished sequence (of)
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * finishedBy serves as the loop test here: each pass decodes one element until it returns
	 * true, so an empty SEQUENCE OF adds nothing. New elements go after any the list already held.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		// sequence (of) tag
		int seq_of_nr = dec.deserializeSequenceOf();

		// deserialize all components
		while (!dec.finishedBy(seq_of_nr))
		{
			AsniMAPScheduleOpRsp tmp = new AsniMAPScheduleOpRsp();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * nonePrinted puts a comma before every element but the first, and a newline follows only the
	 * last. With two elements at indent 0 the output is the header line, two spaces and the first
	 * element with a comma, two spaces and the second, then '}'. An empty list prints the header
	 * line and then '}'.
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
			((AsniMAPScheduleOpRsp) e.nextElement()).print(os, indent + 2);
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
