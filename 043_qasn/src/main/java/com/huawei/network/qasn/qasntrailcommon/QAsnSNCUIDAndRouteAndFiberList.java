/*
 * Keeps QAsnSNCUIDAndRouteAndFiber records in a Vector and encodes them as one SEQUENCE OF, with
 * each record writing its own SEQUENCE. deserialize builds a new record for each item until the
 * decoder signals the end. print shows the items as a comma-separated block.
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

public class QAsnSNCUIDAndRouteAndFiberList extends Vector implements
		FStruct
{

	public QAsnSNCUIDAndRouteAndFiberList()
	{
	}

	/**
	 * Copies references only, so both lists then point to the same records.
	 */
	public QAsnSNCUIDAndRouteAndFiberList(QAsnSNCUIDAndRouteAndFiberList a)
	{
		Enumeration e = a.elements();
		QAsnSNCUIDAndRouteAndFiber cur;
		while (e.hasMoreElements())
		{
			cur = (QAsnSNCUIDAndRouteAndFiber) e.nextElement();
			addElement(cur);
		}
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{
		QAsnSNCUIDAndRouteAndFiber cur;
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			cur = (QAsnSNCUIDAndRouteAndFiber) e.nextElement();
			cur.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		QAsnSNCUIDAndRouteAndFiber cur;
		// New records are appended after any already present, so decoding twice into the same list
		// keeps the earlier items.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (true)
		{
			// The end is checked before each read, so an empty SEQUENCE OF yields no records.
			if (dec.finishedBy(seq_of_nr))
				break;
			cur = new QAsnSNCUIDAndRouteAndFiber();
			cur.deserialize(dec);
			addElement(cur);
		}
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		QAsnSNCUIDAndRouteAndFiber cur;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// A comma ends each item's line except the last, which gets a newline. For example,
			// two items at indent 0 print as the header, the first item with a comma, the second
			// item with a newline, then the brace.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			cur = (QAsnSNCUIDAndRouteAndFiber) e.nextElement();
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
