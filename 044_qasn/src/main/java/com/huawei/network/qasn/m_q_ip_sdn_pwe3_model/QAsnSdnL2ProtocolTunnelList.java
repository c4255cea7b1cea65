/*
 * Ordered list of protocol tunnel entries held in a raw Vector and encoded as a sequence-of, in
 * which each element encodes itself in list order. serialize and print cast every element to
 * QAsnSdnL2ProtocolTunnel, so any other element type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnL2ProtocolTunnelList extends Vector implements FStruct
{
	public QAsnSdnL2ProtocolTunnelList()
	{
		super();
	}

	/**
	 * Shallow copy: it shares the element objects with arg and keeps arg's order.
	 */
	public QAsnSdnL2ProtocolTunnelList(QAsnSdnL2ProtocolTunnelList arg)
	{
		QAsnSdnL2ProtocolTunnel item;
		for (Enumeration e = arg.elements(); e.hasMoreElements(); addElement(item))
		{
			item = (QAsnSdnL2ProtocolTunnel)e.nextElement();
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		QAsnSdnL2ProtocolTunnel item;
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{
			item = (QAsnSdnL2ProtocolTunnel)e.nextElement();
			item.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Each pass builds a fresh entry so its constructor defaults apply, then appends it;
		// elements already in the list stay ahead of the decoded ones.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSdnL2ProtocolTunnel tmp = new QAsnSdnL2ProtocolTunnel();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * For two entries, the output is the header, the first entry followed by ",", the second entry
	 * followed by a newline, then indent spaces and "}".
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		QAsnSdnL2ProtocolTunnel item;
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			item = (QAsnSdnL2ProtocolTunnel)e.nextElement();
			item.print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ii++)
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
