/*
 * Wraps a list of QAsnTunnelPGStatus records as an encoded SEQUENCE OF. Elements are written in
 * list order. Decoding creates a fresh QAsnTunnelPGStatus per element and appends it until the
 * decoder reports as finished the number returned when the sequence was opened, so decoded entries
 * follow input order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelPGStatusList extends java.util.Vector implements FStruct
{

	public QAsnTunnelPGStatusList()
	{

	}

	/**
	 * A shallow copy: the new list holds the same QAsnTunnelPGStatus objects as arg.
	 */
	public QAsnTunnelPGStatusList(QAsnTunnelPGStatusList arg)
	{
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement((QAsnTunnelPGStatus) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while( e.hasMoreElements() )
			(( QAsnTunnelPGStatus ) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Appends to the existing contents without clearing them first, so decoding into a
		// non-empty list keeps the old entries in front.
		while( !dec.finishedBy(seq_of_nr) )
		{
			QAsnTunnelPGStatus tmp = new QAsnTunnelPGStatus();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for( Enumeration e = elements(); e.hasMoreElements(); )
		{
			if( !nonePrinted )
				os.println(',');
			nonePrinted = false;
			for( int ii = 0; ii < indent + 2; ii++ )
				os.print(' ');
			((QAsnTunnelPGStatus) e.nextElement()).print(os, indent + 2);
			if( !e.hasMoreElements() )
				os.println();
		}
		for( int ii = 0; ii < indent; ii++ )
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
