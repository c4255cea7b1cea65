/*
 * Holds a list of QAsnERPSInfo records and converts it to and from the library's sequence-of
 * encoding by handing each element to QAsnERPSInfo; toString goes through print.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Extends the raw Vector; every element must be a QAsnERPSInfo, because serialize, print and the
 * copy constructor cast each one.
 */
public class QAsnERPSInfoList extends Vector implements FStruct
{
	public QAsnERPSInfoList ()
	{
	}

	/**
	 * Copies only the element references, so both lists share the same QAsnERPSInfo objects.
	 */
	public QAsnERPSInfoList (final QAsnERPSInfoList arg)
	{
		Enumeration e = arg.elements ();

		while (e.hasMoreElements ())
		{
			addElement ((QAsnERPSInfo) e.nextElement ());
		}
	}

	@Override
	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf ();

		Enumeration e = elements ();

		while (e.hasMoreElements ())
		{
			((QAsnERPSInfo) e.nextElement ()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}

	@Override
	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf ();
		// Reads records until finishedBy reports that the sequence-of is done; decoded records are
		// added after any elements already in the list.
		while (!dec.finishedBy (seq_of_nr))
		{
			QAsnERPSInfo tmp = new QAsnERPSInfo ();
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}

	@Override
	public void print (PrintStream os, int indent)
	{
		boolean nonePrinted = true;

		// Elements are separated by a comma and newline, and the last one is followed by a
		// newline; an empty list prints the header line and then the closing brace.
		os.println ("{ -- SEQUENCE OF --");

		Enumeration e = elements ();
		while (e.hasMoreElements ())
		{
			if (!nonePrinted)
			{
				os.println (',');
			}
			else
			{
				nonePrinted = false;
			}
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print (' ');
			}
			((QAsnERPSInfo) e.nextElement ()).print (os, indent + 2);

			if (!e.hasMoreElements ())
			{
				os.println ();
			}
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print (' ');
		}
		os.print ('}');
	}

	public void print (PrintStream os)
	{
		print (os, 0);
	}

	@Override
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}
}
