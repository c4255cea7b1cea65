/*
 * Stores QAsnVPLStrail values in a Vector and writes them as one fstru sequence-of in Vector
 * order, so the list order is the order on the wire. Decoding appends elements until that
 * sequence-of ends, and print and toString produce the indented text form.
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

public class QAsnVPLStrailList extends Vector implements FStruct
{

	public QAsnVPLStrailList ()
	{
	}

	public QAsnVPLStrailList (QAsnVPLStrailList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnVPLStrail) e.nextElement());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnVPLStrail) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		// The number from deserializeSequenceOf is the handle that finishedBy checks; each loop
		// pass first asks whether that sequence-of has ended, then decodes one new QAsnVPLStrail
		// and appends it.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)){
			QAsnVPLStrail tmp = new QAsnVPLStrail();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print (PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()){
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (ii=0; ii<indent+2; ii=ii+1) os.print(' ');
			((QAsnVPLStrail) e.nextElement()).print(os, indent+2);
			if (! e.hasMoreElements()) os.println();
		}
		for (ii=0; ii<indent; ii=ii+1) os.print(' ');
		os.print('}');
	}

	public void print (PrintStream os)
	{
		print(os,0);
	}

	public String toString ()
	{
		// Closing the PrintStream flushes it into the buffer before the bytes are turned into a
		// String using the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
