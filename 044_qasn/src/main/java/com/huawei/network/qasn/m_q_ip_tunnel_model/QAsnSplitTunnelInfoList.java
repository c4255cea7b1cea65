/*
 * Holds an ordered list of QAsnSplitTunnelInfo records, encoded as a SEQUENCE OF in which each
 * item encodes itself in turn, and printed as a bracketed block of the items' own text. Elements
 * are cast to QAsnSplitTunnelInfo whenever they are read, so only that type may be stored.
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

public class QAsnSplitTunnelInfoList extends Vector implements FStruct
{
	public QAsnSplitTunnelInfoList()
	{
	}

	/**
	 * Shallow copy: the new list holds the same element objects, so a change to an element shows
	 * through both lists.
	 */
	public QAsnSplitTunnelInfoList(QAsnSplitTunnelInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnSplitTunnelInfo)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSplitTunnelInfo)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads items until finishedBy reports the end of the SEQUENCE OF. Items are appended to
		// any existing contents, which are not cleared first.
		while (!(dec.finishedBy(seq_of_nr))) {
			QAsnSplitTunnelInfo tmp = new QAsnSplitTunnelInfo();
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
			// Items are joined by a comma and a newline, and a newline follows the last one. An
			// empty list prints only the header line and the closing brace.
			if (!(nonePrinted))
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			((QAsnSplitTunnelInfo)e.nextElement()).print(os, indent + 2);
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
