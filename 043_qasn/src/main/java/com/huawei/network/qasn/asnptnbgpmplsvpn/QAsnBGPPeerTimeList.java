/*
 * A Vector of QAsnBGPPeerTime that encodes as a SEQUENCE OF, with each element's own serialize
 * writing the element's body. deserialize builds fresh elements and appends them until the
 * decoder's finishedBy reports the end. print nests each element's text two spaces deeper than the
 * list's own.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPPeerTimeList extends java.util.Vector implements FStruct
{

	public QAsnBGPPeerTimeList()
	{
	}

	/**
	 * Only the element references are copied, so both lists point to the same QAsnBGPPeerTime
	 * objects.
	 */
	public QAsnBGPPeerTimeList(QAsnBGPPeerTimeList arg)
	{
		for (java.util.Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			this.addElement((QAsnBGPPeerTime)((QAsnBGPPeerTime)e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e;
		// Any element that is not a QAsnBGPPeerTime fails its cast with ClassCastException.
		for (e = this.elements(); e.hasMoreElements();)
		{
			((QAsnBGPPeerTime)((QAsnBGPPeerTime)e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy is called before each element, and it ends the loop once it returns
		// true; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnBGPPeerTime tmp = new QAsnBGPPeerTime();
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
			// Each element after the first is preceded by a line holding only a comma.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii = 0 ; ii < (indent + 2); ++ii)
			{
				os.print(' ');
			}
			((QAsnBGPPeerTime)(QAsnBGPPeerTime)e.nextElement()).print(os, indent+2);
			// Only after the last element is a newline added, so the closing brace starts on its
			// own line.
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
