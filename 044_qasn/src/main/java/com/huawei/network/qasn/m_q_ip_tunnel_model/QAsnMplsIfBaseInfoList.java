/*
 * Holds an ordered list of MPLS interface records and encodes or decodes it as a sequence-of, each
 * element through its own serialize or deserialize. Elements are stored untyped in the inherited
 * Vector and are cast back when used.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** MPLSIf基本信息列表

*/
public class QAsnMplsIfBaseInfoList extends java.util.Vector implements FStruct
{

	public QAsnMplsIfBaseInfoList()
	{
    }

	public QAsnMplsIfBaseInfoList(QAsnMplsIfBaseInfoList arg)
	{
		// Adds the same element references as arg without copying them, so an element edited
		// through either list shows in both. A non-QAsnMplsIfBaseInfo element throws
		// ClassCastException.
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		  addElement((QAsnMplsIfBaseInfo)e.nextElement());
    }

	public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
          ((QAsnMplsIfBaseInfo)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
    {
        // Appends to the current contents without clearing them, and stops once finishedBy reports
        // the sequence-of is exhausted.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
		{
			QAsnMplsIfBaseInfo tmp = new QAsnMplsIfBaseInfo();
			tmp.deserialize(dec);
			addElement(tmp);
        }
	}

	/**
	 * For two elements, prints the header, then indent+2 spaces, element one, a comma line, the
	 * spaces again, element two, a newline, and the brace. An empty list prints just the header
	 * and the brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
        	for (ii = 0; ii < indent+2; ii++)
	        	os.print(' ');
			((QAsnMplsIfBaseInfo)e.nextElement()).print(os, indent+2);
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
