/*
 * Holds a list of QAsnTunnelPGInfo entries and moves it to and from an encoded SEQUENCE OF.
 * Elements are written in list order. On reading, each element is decoded into a fresh object and
 * appended until the decoder reports the sequence number as finished. print and toString render
 * the list as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelPGInfoList extends java.util.Vector implements FStruct
{

	public QAsnTunnelPGInfoList()
	{

	}

	/**
	 * Copies element references rather than the elements, so both lists share the same
	 * QAsnTunnelPGInfo objects.
	 */
	public QAsnTunnelPGInfoList(QAsnTunnelPGInfoList arg)
	{
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement((QAsnTunnelPGInfo) e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while( e.hasMoreElements() )
			(( QAsnTunnelPGInfo ) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while( !dec.finishedBy(seq_of_nr) )
		{
			QAsnTunnelPGInfo tmp = new QAsnTunnelPGInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Puts a comma before every element except the first, and a newline only after the last. Two
	 * elements at indent 0 give the header, "  a,", "  b" and "}". An empty list gives only the
	 * header line and "}".
	 */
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
			((QAsnTunnelPGInfo) e.nextElement()).print(os, indent + 2);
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
