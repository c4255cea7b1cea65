/*
 * Holds a list of QAsnPfmRmonMonObj records as one SEQUENCE OF for the Encoder/Decoder. Each
 * element serializes itself inside the frame opened here. deserialize builds a fresh
 * QAsnPfmRmonMonObj per entry, starting from its -1 defaults, until the decoder reports the frame
 * finished.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmRmonMonObjList extends Vector implements FStruct 
{
	public QAsnPfmRmonMonObjList()
	{
	}
	
	/**
	 * This is a shallow copy: elements are shared, not cloned through the QAsnPfmRmonMonObj copy
	 * constructor.
	 */
	public QAsnPfmRmonMonObjList(QAsnPfmRmonMonObjList arg)
	{
		for (Enumeration e=arg.elements();
			 e.hasMoreElements(); )
		{
			this.addElement((QAsnPfmRmonMonObj) ((QAsnPfmRmonMonObj) e.nextElement()));
		}
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e=this.elements();
			 e.hasMoreElements(); )
		{
			((QAsnPfmRmonMonObj) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (! dec.finishedBy(seq_of_nr))
		{
			QAsnPfmRmonMonObj tmp = new QAsnPfmRmonMonObj();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e=this.elements();
			 e.hasMoreElements(); )
		{
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii< indent + 2; ii++) os.print(' ');
			((QAsnPfmRmonMonObj) e.nextElement()).print(os, indent + 2);
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii< indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
	
	public String toString()
	{
		// print writes into an in-memory buffer. Closing the PrintStream flushes it before the
		// bytes are turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
