/*
 * Stores QAsnAlmChkLog records in order in a raw Vector and encodes them as a SEQUENCE OF through
 * the fstru Encoder and Decoder. Each record encodes and decodes itself inside the list's bounds.
 * print writes the records one level deeper, separated by commas, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_u2100_rpt_alm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAlmChkLogList extends Vector implements FStruct
{
	public QAsnAlmChkLogList()
	{
	}

	public QAsnAlmChkLogList(QAsnAlmChkLogList arg)
	{
		// Only the references are copied: both lists then point to the same record objects.
		Enumeration e = arg.elements();
		while(e.hasMoreElements())	addElement( (QAsnAlmChkLog)(QAsnAlmChkLog)e.nextElement() );
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Records are written in Vector index order, and decoding appends them in that same order.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			( (QAsnAlmChkLog)(QAsnAlmChkLog)e.nextElement() ).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop runs until finishedBy reports that the SEQUENCE OF is finished. Each decoded
		// record is appended after any existing contents.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnAlmChkLog tmp = new QAsnAlmChkLog();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			// nonePrinted makes the comma go between records, never before the first one.
			if(!nonePrinted)	os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
			( (QAsnAlmChkLog)(QAsnAlmChkLog)e.nextElement() ).print(os, indent + 2);
			// The newline after the last record puts the closing brace on its own line.
			if(!e.hasMoreElements())	os.println();
		}
		for(int ii = 0; ii < indent; ++ii)	os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
