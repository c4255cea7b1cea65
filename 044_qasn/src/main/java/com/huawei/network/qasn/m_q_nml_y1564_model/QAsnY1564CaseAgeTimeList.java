/*
 * Holds an ordered list of age-time entries as an ASN.1 SEQUENCE OF, and encodes, decodes and
 * prints the entries in list order by calling each entry's own methods. Elements sit in a raw
 * Vector, so every element must be a QAsnY1564CaseAgeTime, or serialize and print throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564CaseAgeTimeList extends Vector implements FStruct
{
/*
	QAsnY1564CaseAgeTimeList ::=
	SEQUENCE OF    QAsnY1564CaseAgeTime
*/

	public QAsnY1564CaseAgeTimeList()
	{
	}


	/**
	 * The new list holds the same element objects as arg, not copies, so a change to an entry made
	 * through one list shows in the other.
	 */
	public QAsnY1564CaseAgeTimeList(QAsnY1564CaseAgeTimeList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			this.addElement((QAsnY1564CaseAgeTime)e.nextElement());
		} // while(e.hasMoreElements())
	} // public QAsnY1564CaseAgeTimeList(QAsnY1564CaseAgeTimeList arg)

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			((QAsnY1564CaseAgeTime)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	} // public void serialize(Encoder enc)


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing; decoded
		// entries are appended after any entries already in the list.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnY1564CaseAgeTime tmp = new QAsnY1564CaseAgeTime();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	} // public void deserialize(Decoder dec)


	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			// A comma comes before every element except the first, and a newline follows the last,
			// so a two-entry list prints entry, comma, entry, newline.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsnY1564CaseAgeTime)e.nextElement()).print(os, indent + 2);
			if (!(e.hasMoreElements()))
			{
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	} // public void print(PrintStream os, int indent)


	public void print(PrintStream os)
	{
		this.print(os,0);
	}


	public String toString()
	{
		// use a bytearray
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	} // public String toString()

} // public class QAsnY1564CaseAgeTimeList extends Vector implements FStruct
