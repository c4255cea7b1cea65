/*
 * Holds an ordered list of QAsn64kXCInfo records in a raw Vector and encodes it as a sequence-of.
 * Encoding, decoding and printing of each element are delegated to that element. Every entry must
 * be a QAsn64kXCInfo, or the casts fail with ClassCastException.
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

public class QAsn64kXCInfoList extends Vector implements FStruct
{

	public QAsn64kXCInfoList()
	{
		
	}
	/**
	 * The new list holds the same element objects as the source, so a change made to an element
	 * through either list shows in both.
	 */
	public QAsn64kXCInfoList(QAsn64kXCInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		addElement((QAsn64kXCInfo)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqOfNr = enc.serializeSequenceOf();
		for(Enumeration e = elements(); e.hasMoreElements(); )
			((QAsn64kXCInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqOfNr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the sequence-of done, appending each record to whatever
		// the list already holds; an empty encoded list adds nothing.
		while(!dec.finishedBy(seqOfNr))
		{
			QAsn64kXCInfo tmp = new QAsn64kXCInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e = elements(); e.hasMoreElements(); ) {
			// A comma line goes before every element except the first, and a newline follows the
			// last one.
			if(!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			((QAsn64kXCInfo)e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements())
				os.println();
		}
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
