/*
 * Keeps an ordered list of QAsnOldMEPModel records and encodes it as a SEQUENCE OF, with each
 * element encoded by its own serialize. The elements are written, read back and printed in list
 * order.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

public class QAsnOldMEPModelList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	public QAsnOldMEPModelList()
	{
	}

	/**
	 * Copies only the element references, so both lists share the same record objects. An element
	 * that is not a QAsnOldMEPModel throws a ClassCastException.
	 */
	public QAsnOldMEPModelList(QAsnOldMEPModelList pattern)
	{
		java.util.Enumeration e = pattern.elements();
		while (e.hasMoreElements())
		{
			addElement((QAsnOldMEPModel) e.nextElement());
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration e = elements(); e.hasMoreElements();)
		{
			((QAsnOldMEPModel)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads elements until the decoder reports the end of the sequence. New elements are
		// appended after any existing contents, which are not cleared.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnOldMEPModel tmp = new QAsnOldMEPModel();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Puts a comma between elements and a newline after the last one. An empty list prints only
	 * the header line and the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
	 	for (int ii = 0; ii < indent + 2; ++ii ) { os.print(' '); };
			((QAsnOldMEPModel)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
 	for (int ii = 0; ii < indent; ++ii ) { os.print(' '); };
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
	
	public String toString(){
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
