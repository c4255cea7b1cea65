/*
 * Holds an ordered list of QAsnKeyValueInfo entries in the inherited Vector, encodes it as a
 * sequence-of and renders it as indented text. serialize writes entries in list order and
 * deserialize appends decoded entries to the end, so a round trip through a fresh list keeps the
 * order.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnKeyValueInfoList extends Vector implements FStruct {

	public QAsnKeyValueInfoList() 
	{
		super();
	}
	/**
	 * The new list holds the same entry objects as arg, not copies. Any element in arg that is not
	 * a QAsnKeyValueInfo throws ClassCastException.
	 */
	public QAsnKeyValueInfoList(QAsnKeyValueInfoList arg) 
	{
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			this.addElement((QAsnKeyValueInfo) e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();)
		{
			((QAsnKeyValueInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports the sequence-of is consumed, so an empty encoded list
		// adds nothing.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnKeyValueInfo tmp = new QAsnKeyValueInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	/**
	 * Entries are separated by a comma and newline, and the last one gets a bare newline. For
	 * example, with two entries at indent 0, each starts with two spaces and only the first is
	 * followed by a comma. An empty list prints the header and then the brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();)
		{
			if(!nonePrinted){
				os.println(',');
			}
			nonePrinted=false;
			for (int ii = 0; ii < indent + 2; ii++){
				os.print(' ');
			}
			((QAsnKeyValueInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()){
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		this.print(os, 0);
	}

	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
