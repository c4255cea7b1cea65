/*
 * Keeps QAsnVplsVsi elements in order inside a raw Vector and carries them through the fstru
 * encoder and decoder as a SEQUENCE OF, as well as into indented text. Every element is cast to
 * QAsnVplsVsi when it is used, so a foreign element causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <pre>QAsnVplsVsiList ::= SEQUENCE OF QAsnVplsVsi</pre>
 */
public class QAsnVplsVsiList
	extends Vector
	implements FStruct
{

	public QAsnVplsVsiList()
	{

	}

	public QAsnVplsVsiList(QAsnVplsVsiList o)
	{
		// the elements are shared with the source list, not copied
		for (Enumeration e = o.elements(); e.hasMoreElements(); )
			this.addElement((QAsnVplsVsi)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Elements are written in Vector order, which is the order deserialize restores.
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
			((QAsnVplsVsi)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// New elements are added after any existing ones, since the list is never cleared.
		// finishedBy is checked before every element, so an encoding with zero elements leaves the
		// list unchanged.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnVplsVsi tmp = new QAsnVplsVsi();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		// Tracks whether a separator is due, so that for three elements exactly two commas are
		// printed, each placed between two elements.
		boolean nothingPrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{
			if (!nothingPrinted)
				os.println(',');
			nothingPrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnVplsVsi)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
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
