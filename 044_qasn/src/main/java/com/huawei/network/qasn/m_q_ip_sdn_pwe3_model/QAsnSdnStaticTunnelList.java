/*
 * Holds an ordered list of static tunnels in a raw Vector. serialize encodes the list as a
 * sequence-of, with each element encoded by its own serialize. deserialize appends one new tunnel
 * per encoded element until the decoder reports the end of the sequence. print produces a
 * bracketed listing with elements separated by commas. Elements are cast to QAsnSdnStaticTunnel
 * when read back, so any other object stored in the Vector causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnStaticTunnelList extends java.util.Vector implements FStruct
{

	public QAsnSdnStaticTunnelList()
	{
	}

	/**
	 * Copies element references only, so both lists share the same tunnel objects. A non-tunnel
	 * element in obj raises ClassCastException.
	 */
	public QAsnSdnStaticTunnelList(QAsnSdnStaticTunnelList obj)
	{
		QAsnSdnStaticTunnel tmp;
		for (java.util.Enumeration e = obj.elements(); e.hasMoreElements();)
		{
			tmp = (QAsnSdnStaticTunnel)(e.nextElement());
			this.addElement(tmp);
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements();)
		{
			QAsnSdnStaticTunnel tmp = (QAsnSdnStaticTunnel)(e.nextElement());
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test, so elements are read until it reports that the
		// sequence opened above is exhausted. New elements are appended after any already in the
		// list.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnSdnStaticTunnel tmp = new QAsnSdnStaticTunnel();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Elements are separated by a comma and a newline, and the last one is followed by a newline.
	 * An empty list prints only the header line and the closing brace.
	 */
	public void print(PrintStream s, int level)
	{
		boolean none_printed = true;

		s.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = this.elements(); e.hasMoreElements();)
		{
			if (none_printed == false)
				s.println(',');
			none_printed = false;
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			((QAsnSdnStaticTunnel)(e.nextElement())).print(s, level+2);
			if (e.hasMoreElements() == false)
				s.println();
		}
		for (int l = 0; l < level; ++l)
			s.print(' ');
		s.print('}');
	}

	public void print(PrintStream s)
	{
		print(s,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream a = new java.io.ByteArrayOutputStream();
		PrintStream s = new PrintStream(a);
		this.print(s);
		s.close();
		return a.toString();
	}

};
