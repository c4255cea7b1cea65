/*
 * Wraps a list of QAsnY1564CreateTestCaseEx entries as an ASN.1 SEQUENCE OF; serialize,
 * deserialize and print each hand the work to the entries one by one, in Vector order. Because the
 * Vector is raw, an element of another type compiles but fails with ClassCastException when the
 * list is encoded or printed.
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

public class QAsnY1564CreateTestCaseExList extends Vector implements FStruct
{
/*
	QAsnY1564CreateTestCaseExList ::=
	SEQUENCE OF    QAsnY1564CreateTestCaseEx
*/

	public QAsnY1564CreateTestCaseExList()
	{
	}


	/**
	 * Shallow copy: both lists end up referring to the same entry objects.
	 */
	public QAsnY1564CreateTestCaseExList(QAsnY1564CreateTestCaseExList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			this.addElement((QAsnY1564CreateTestCaseEx)e.nextElement());
		} // while(e.hasMoreElements())
	} // public QAsnY1564CreateTestCaseExList(QAsnY1564CreateTestCaseExList arg)

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			((QAsnY1564CreateTestCaseEx)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	} // public void serialize(Encoder enc)


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Loops until finishedBy reports the end of this SEQUENCE OF, decoding and appending one
		// entry per pass, so any existing contents stay in front.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnY1564CreateTestCaseEx tmp = new QAsnY1564CreateTestCaseEx();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	} // public void deserialize(Decoder dec)


	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		// An empty list prints this header line followed directly by the indented closing brace.
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			// nonePrinted suppresses the separator before the first entry, and the last entry gets
			// a bare newline instead of a comma.
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsnY1564CreateTestCaseEx)e.nextElement()).print(os, indent + 2);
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

} // public class QAsnY1564CreateTestCaseExList extends Vector implements FStruct
