/*
 * A Vector of QAsnBGPPeerStatistics that encodes as a SEQUENCE OF by letting each element
 * serialize itself in turn. Decoding appends elements until the decoder reports the end of the
 * sequence. print nests each element's text two spaces deeper than the list's own.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPPeerStatisticsList extends java.util.Vector implements FStruct
{

	public QAsnBGPPeerStatisticsList()
	{
	}

	/**
	 * Adds the same element objects that arg holds, so both lists share them.
	 */
	public QAsnBGPPeerStatisticsList(QAsnBGPPeerStatisticsList arg)
	{
		for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			this.addElement((QAsnBGPPeerStatistics)((QAsnBGPPeerStatistics)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e;
		// Each element is cast, so an element of another type throws ClassCastException partway
		// through the encoding.
		for (e = this.elements(); e.hasMoreElements();)
		{
			((QAsnBGPPeerStatistics)((QAsnBGPPeerStatistics)e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// An empty encoded list adds nothing; decoded elements are appended after any elements
		// already present.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnBGPPeerStatistics tmp = new QAsnBGPPeerStatistics();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		java.util.Enumeration e;
		os.println("{ -- SEQUENCE OF --");
		for (e = this.elements(); e.hasMoreElements();)
		{
			// A comma line goes before every element except the first, and the last element is
			// followed by a bare newline; an empty list prints just the header and "}".
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii = 0 ; ii < (indent + 2); ++ii)
			{
				os.print(' ');
			}
			((QAsnBGPPeerStatistics)(QAsnBGPPeerStatistics)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (ii = 0 ; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return new String(baos.toString());
	}

}
