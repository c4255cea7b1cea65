/*
 * Holds an ordered list of QAsnSrlgGroup entries, encoded as a SEQUENCE OF in which each entry
 * encodes itself in turn, and printed as a bracketed block. Elements are cast to QAsnSrlgGroup on
 * every read, so only that type may be stored.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSrlgGroupList extends Vector implements FStruct
{
	public QAsnSrlgGroupList()
	{
	}

	/**
	 * Shallow copy: both lists refer to the same QAsnSrlgGroup objects, so a change to an entry
	 * shows through both.
	 */
	public QAsnSrlgGroupList(QAsnSrlgGroupList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnSrlgGroup)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSrlgGroup)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the end of the SEQUENCE OF, appending each decoded entry
		// after anything the list already held.
		while (!(dec.finishedBy(seq_of_nr))) {
			QAsnSrlgGroup tmp = new QAsnSrlgGroup();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma and a newline go between entries and a newline after the last. An empty list
			// yields just the header and the closing brace.
			if (!(nonePrinted))
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnSrlgGroup)e.nextElement()).print(os, indent + 2);
			if (!(e.hasMoreElements()))
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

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
