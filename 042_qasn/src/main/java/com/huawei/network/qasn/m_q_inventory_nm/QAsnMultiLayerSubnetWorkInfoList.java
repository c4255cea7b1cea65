/*
 * A growable list of multi-layer subnetwork records that encodes as a sequence-of, with each
 * element handling its own encoding, decoding and printing.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMultiLayerSubnetWorkInfoList extends java.util.Vector implements FStruct{
	public QAsnMultiLayerSubnetWorkInfoList() {
	}
	/**
	 * Adds the same element objects as ref, so both lists share them; any element that is not a
	 * QAsnMultiLayerSubnetWorkInfo fails the cast.
	 */
	public QAsnMultiLayerSubnetWorkInfoList(QAsnMultiLayerSubnetWorkInfoList ref)
	{
		for (Enumeration e = ref.elements(); e.hasMoreElements(); )
			addElement((QAsnMultiLayerSubnetWorkInfo)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
			((QAsnMultiLayerSubnetWorkInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Records are read until finishedBy reports the sequence-of is exhausted, and each one is
		// appended to whatever the list already holds.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnMultiLayerSubnetWorkInfo tmp = new QAsnMultiLayerSubnetWorkInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}



	
	/**
	 * Elements are separated by a comma and a line break, and the last one is followed by a
	 * newline. An empty list prints the header line and then the closing brace at indent.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnMultiLayerSubnetWorkInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
