/*
 * A Vector of QoS-change requests that is encoded as a sequence-of. serialize encodes each element
 * in list order, and deserialize appends one decoded request per pass until the decoder reports
 * the end. print lists the requests comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifySncL3QosList extends Vector implements FStruct
{

	public QAsnModifySncL3QosList()
	{
	}

	public QAsnModifySncL3QosList(QAsnModifySncL3QosList arg)
	{
		// The update clause does the loop's work: each element of arg is added as the same object,
		// so both lists share the requests.
		for(Enumeration e = arg.elements(); e.hasMoreElements(); addElement((QAsnModifySncL3Qos)e.nextElement()))
		{
		}
	}

	public void serialize(Encoder enc)
	throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		// The empty body is intentional, because each element is serialized in the loop's update
		// clause.
		for(Enumeration e = elements(); e.hasMoreElements(); ((QAsnModifySncL3Qos)e.nextElement()).serialize(enc))
		{
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded requests are appended after any elements the list already holds.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnModifySncL3Qos tmp = new QAsnModifySncL3Qos();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e;
		for(e = elements(); e.hasMoreElements();)
		{
			// A comma precedes every element except the first, and a newline follows the last.
			if(!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			((QAsnModifySncL3Qos)e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements())
				os.println();
		}

		for(int ii = 0; ii < indent; ii++)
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
