/*
 * Keeps an ordered list of QAsnVPLStrailDetailInfoEX records in a Vector and encodes them as one
 * sequence-of, each element in list order. Decoding reads elements until the sequence-of is
 * closed, and print and toString give the indented text form.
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

public class QAsnVPLStrailDetailInfoEXList extends Vector implements FStruct
{

	public QAsnVPLStrailDetailInfoEXList ()
	{
	}

	/**
	 * Copies element references only: the new list holds the same record objects as arg, so a
	 * change made to a record through one list shows in the other.
	 */
	public QAsnVPLStrailDetailInfoEXList (QAsnVPLStrailDetailInfoEXList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnVPLStrailDetailInfoEX) e.nextElement());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnVPLStrailDetailInfoEX) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is tested before each element, so an empty sequence-of adds nothing; decoded
		// records are appended after any elements the list already holds.
		while (! dec.finishedBy(seq_of_nr)){
			QAsnVPLStrailDetailInfoEX tmp = new QAsnVPLStrailDetailInfoEX();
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
			((QAsnVPLStrailDetailInfoEX) e.nextElement()).print(os, indent+2);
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
