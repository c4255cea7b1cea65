/*
 * Keeps an ordered list of QAsnEtreeApsProtectCfg entries in a raw Vector and encodes it as a
 * sequence-of, one nested sequence per element, in list order. serialize, print and the copy
 * constructor cast each element to QAsnEtreeApsProtectCfg, so any other element type makes them
 * throw ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtreeApsProtectCfgList extends Vector implements
		FStruct
{
	public QAsnEtreeApsProtectCfgList()
	{}

	// create a copy of source holding the same elements.
	public QAsnEtreeApsProtectCfgList(QAsnEtreeApsProtectCfgList source)
	{
		// Copies references only. The new list holds the same Cfg objects, so editing an entry
		// through either list shows in both.
		Enumeration it = source.elements();
		while (it.hasMoreElements())
		{
			this.addElement((QAsnEtreeApsProtectCfg) it.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration it = this.elements();
		while (it.hasMoreElements())
		{
			((QAsnEtreeApsProtectCfg) it.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);

	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqOfNr = dec.deserializeSequenceOf();
		// finishedBy returns false while entries remain, and each pass decodes one new Cfg and
		// appends it. Decoding into a non-empty list therefore adds to what it already holds.
		while (!dec.finishedBy(seqOfNr))
		{
			QAsnEtreeApsProtectCfg tmp = new QAsnEtreeApsProtectCfg();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		Enumeration it = this.elements();
		while (it.hasMoreElements())
		{
			// A comma goes before every entry except the first, and the last entry ends with a
			// newline. An empty list prints just the header line and the padded closing brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int i = 0; i < indent + 2; i++)
			{
				os.print(' ');
			}

			((QAsnEtreeApsProtectCfg) it.nextElement()).print(os, indent + 2);
			if (!it.hasMoreElements())
				os.println();

		}

		for (int i = 0; i < indent; i++)
		{
			os.print(' ');
		}

		os.print('}');

	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
