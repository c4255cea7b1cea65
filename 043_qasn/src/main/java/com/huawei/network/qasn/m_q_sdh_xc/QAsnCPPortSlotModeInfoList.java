/*
 * Holds QAsnCPPortSlotModeInfo records in a raw Vector and encodes them as a sequence-of.
 * Encoding, decoding and printing of each element are delegated to that element. Every entry must
 * be a QAsnCPPortSlotModeInfo, or the casts fail with ClassCastException.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPPortSlotModeInfoList extends Vector implements FStruct
{

	public QAsnCPPortSlotModeInfoList()
	{
		
	}
	/**
	 * Shallow copy: both lists refer to the same element objects.
	 */
	public QAsnCPPortSlotModeInfoList(QAsnCPPortSlotModeInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		addElement((QAsnCPPortSlotModeInfo)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqOfNr = enc.serializeSequenceOf();
		for(Enumeration e = elements(); e.hasMoreElements(); )
			((QAsnCPPortSlotModeInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqOfNr = dec.deserializeSequenceOf();
		// Records are appended until finishedBy reports the end, so decoding into a non-empty list
		// keeps its old entries.
		while(!dec.finishedBy(seqOfNr))
		{
			QAsnCPPortSlotModeInfo tmp = new QAsnCPPortSlotModeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e = elements(); e.hasMoreElements(); ) {
			if(!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			((QAsnCPPortSlotModeInfo)e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements())
				os.println();
		}
		// An empty list prints only the header line and the closing brace at the caller's indent.
		for (int i = 0; i < indent; i++)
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
