/*
 * A Vector of QAsnStaticProtectioniLevel items that encodes as a SEQUENCE OF, with each item
 * adding its own two-integer SEQUENCE in list order. deserialize appends the decoded items. print
 * and toString show them as an indented, comma-separated block.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStaticProtectioniLevelList extends Vector implements FStruct
{

	public QAsnStaticProtectioniLevelList()
	{
	}

	/**
	 * The new list shares its items with a; the items themselves are not copied.
	 */
	public QAsnStaticProtectioniLevelList(QAsnStaticProtectioniLevelList a)
	{
		Enumeration e = a.elements();
		QAsnStaticProtectioniLevel cur;
		while (e.hasMoreElements())
		{
			cur = (QAsnStaticProtectioniLevel) e.nextElement();
			addElement(cur);
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{
		QAsnStaticProtectioniLevel cur;
		// The number returned by serializeSequenceOf must be passed back to finishedBy to close
		// this same sequence.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			cur = (QAsnStaticProtectioniLevel) e.nextElement();
			cur.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnStaticProtectioniLevel cur;
		int seq_of_nr = dec.deserializeSequenceOf();
		while (true)
		{
			// Tested before each read, so an empty encoded sequence adds nothing. Each item
			// decodes into a fresh object whose fields start at -1.
			if (dec.finishedBy(seq_of_nr))
				break;
			cur = new QAsnStaticProtectioniLevel();
			cur.deserialize(dec);
			addElement(cur);
		}
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		QAsnStaticProtectioniLevel cur;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// Each item after the first begins by ending the previous line with a comma; only the
			// last item is followed by a plain newline.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			cur = (QAsnStaticProtectioniLevel) e.nextElement();
			cur.print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		// Renders at indent 0 into memory. close flushes the PrintStream before the bytes are
		// turned into text with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
