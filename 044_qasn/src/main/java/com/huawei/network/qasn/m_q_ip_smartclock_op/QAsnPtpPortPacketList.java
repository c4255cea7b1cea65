/*
 * Holds an ordered list of QAsnPtpPortPacket records on a raw Vector. It encodes, decodes and
 * prints them as one sequence-of element and leaves each element to the record's own methods.
 */
package com.huawei.network.qasn.m_q_ip_smartclock_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPtpPortPacketList extends java.util.Vector implements FStruct
{

	public QAsnPtpPortPacketList()
	{
	}

	/**
	 * The new list holds the same packet objects as arg and does not copy them, so a change to a
	 * packet is seen through both lists.
	 */
	public QAsnPtpPortPacketList(QAsnPtpPortPacketList arg)
	{
		java.util.Enumeration e = arg.elements();
		while ( e.hasMoreElements() )
		{
			this.addElement((QAsnPtpPortPacket)(QAsnPtpPortPacket) e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		// Every element must be a QAsnPtpPortPacket; any other object in the Vector raises
		// ClassCastException here and in print.
		java.util.Enumeration e = this.elements();
		while (e.hasMoreElements())
		{
			((QAsnPtpPortPacket)(QAsnPtpPortPacket) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}



	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy returns false while elements remain, so each pass decodes one packet and
		// appends it. An empty sequence adds nothing, and decoded packets go after any the list
		// already holds.
		while ( !dec.finishedBy(seq_of_nr) )
		{
			QAsnPtpPortPacket tmp = new QAsnPtpPortPacket();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}

	}



	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		java.util.Enumeration e = this.elements();
		while ( e.hasMoreElements() )
		{
			// Elements are separated by a comma and a line break. Only the last element gets a
			// plain newline before the closing brace.
			if ( !nonePrinted ) os.println(',');
			nonePrinted = false;
			for ( ii = 0; ii < indent + 2; ii++ ) os.print(' ');
			((QAsnPtpPortPacket)(QAsnPtpPortPacket) e.nextElement()).print(os, indent+2);
			if ( !e.hasMoreElements() ) os.println();
		}
		for ( ii = 0; ii < indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
