/*
 * A Vector holding QAsnNWATMVCTrunk entries, encoded as a SEQUENCE OF. serialize writes each
 * element in index order between one open marker and one close marker. deserialize creates a new
 * QAsnNWATMVCTrunk for each entry and appends it until the decoder reports the end. The casts
 * require every element to be a QAsnNWATMVCTrunk, or iteration throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_nw_atmvctrunkbind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMVCTrunkList extends Vector implements FStruct
{
	public QAsnNWATMVCTrunkList()
	{
	}


	/**
	 * Copies element references only, so the trunks are shared between arg and the new list.
	 */
	public QAsnNWATMVCTrunkList(QAsnNWATMVCTrunkList arg)
	{
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		{
			addElement((QAsnNWATMVCTrunk)e.nextElement());
		}
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			QAsnNWATMVCTrunk tmp = (QAsnNWATMVCTrunk)e.nextElement();
			tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// An empty SEQUENCE OF ends the loop at once and leaves the list unchanged.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnNWATMVCTrunk tmp = new QAsnNWATMVCTrunk();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			if(!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			((QAsnNWATMVCTrunk)e.nextElement()).print(os, indent+2);
			// Each element's print ends on its closing brace, so the last one needs this newline.
			// With no elements, the header's newline is the only one before "}".
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	public void print(PrintStream os)
	{
		print(os, 0);
	}



	/**
	 * Returns a string representation of the contents of this class, as an
	 * ASN.1 value.
	 */
	public String toString()
	{
		// ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
		// Closing ps first flushes everything print wrote.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
