/*
 * Ordered Vector of QAsnVPLStrailDetailInfo records that encodes as a single sequence-of, writing
 * elements in list order and reading them back until the decoder reports the end. Every element is
 * cast to that type, so any other object placed in the list throws ClassCastException during
 * encoding, printing or copying.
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

public class QAsnVPLStrailDetailInfoList extends Vector implements FStruct
{

	public QAsnVPLStrailDetailInfoList ()
	{
	}

	public QAsnVPLStrailDetailInfoList (QAsnVPLStrailDetailInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnVPLStrailDetailInfo) e.nextElement());
	}

	public void serialize (Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnVPLStrailDetailInfo) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr)){
			QAsnVPLStrailDetailInfo tmp = new QAsnVPLStrailDetailInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Elements are joined by a comma and a line break, and a line break follows the last one. For
	 * two elements at indent 0 the output is the header line, each element on a line indented by
	 * two spaces with a comma after the first, then an unindented '}'. An empty list prints only
	 * the header line and '}'.
	 */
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
			((QAsnVPLStrailDetailInfo) e.nextElement()).print(os, indent+2);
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
