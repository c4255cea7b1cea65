/*
 * Holds a growable list of OperateInfo entries and encodes it as a SEQUENCE OF. serialize writes
 * the elements in list order, and deserialize appends decoded elements until the sequence ends. As
 * a raw Vector it accepts any object, but serialize, print and the copy constructor each cast
 * every element to OperateInfo.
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

/**
 * Class OperateSetAllAttrRspSeqOf<br>
 * SEQUENCE OF 实现类
 */
public class OperateSetAllAttrRspSeqOf extends Vector implements FStruct
{

	/**
	 * Constructor
	 */
	public OperateSetAllAttrRspSeqOf()
	{
	}

	/**
	 * Copy constructor (elements are shared, not copied)
	 */
	public OperateSetAllAttrRspSeqOf(OperateSetAllAttrRspSeqOf arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		{
			// Only references are added, so both lists share the same OperateInfo objects. An
			// element that is not an OperateInfo throws ClassCastException here.
			addElement((OperateInfo) e.nextElement());
		}
	}

	/**
	 * ASN.1 encoding of type SEQUENCE OF OperateInfo
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((OperateInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * ASN.1 decoding of type SEQUENCE OF OperateInfo
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy serves as the loop test, and elements are read while it reports that the
		// sequence has not ended. An empty sequence adds nothing. Decoded elements are appended
		// after any already in the list.
		while (!dec.finishedBy(seq_of_nr))
		{
			OperateInfo tmp = new OperateInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * print to stream
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// A comma and newline precede every element but the first, and a newline follows the
			// last. An empty list prints the header line and then the closing brace directly.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((OperateInfo) e.nextElement()).print(os, indent + 2);

			if (e.hasMoreElements() == false)
			{
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * print to stream
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * convert toString()
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
