/*
 * A Vector of QAsonOtnLspAlarm elements that encodes as a sequence-of, with each element writing
 * itself in list order. deserialize creates and appends a new element for each entry until the
 * Decoder reports the sequence finished. print writes the elements inside braces, separated by
 * commas and newlines.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QASN
 */

@SuppressWarnings("unused")
public class QAsonOtnLspAlarmList extends Vector implements FStruct {
	public	QAsonOtnLspAlarmList()
	{
	}

	public	QAsonOtnLspAlarmList(QAsonOtnLspAlarmList arg)
	{
		Enumeration e = arg.elements();

		while(e.hasMoreElements())
		{
			// The cast throws ClassCastException if arg holds any other type, since the raw Vector
			// does not restrict element types.
			addElement((QAsonOtnLspAlarm)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			((QAsonOtnLspAlarm)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);

	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		QAsonOtnLspAlarm      tmp;

		// Elements are appended to what the list already holds, so decoding into a non-empty list
		// keeps the old entries ahead of the new ones.
		while(!dec.finishedBy(seq_of_nr))
		{
			tmp = new QAsonOtnLspAlarm();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		int		ii;
		boolean         nonePrinted;
		Enumeration             e;

		nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		e = elements();
		while(e.hasMoreElements())
		{
			// Two elements print as the first, a comma and newline, indent, the second, then a
			// newline; an empty list prints only the header and the closing brace.
			if(!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for(ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((QAsonOtnLspAlarm)e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements())
			{
				os.println();
			}
		}
		for(ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream   baos;
		PrintStream             ps;

		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
