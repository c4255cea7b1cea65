/*
 * Holds an ordered list of MPLS TE QoS attribute records and encodes or decodes it as a
 * sequence-of by delegating to each element. The raw Vector storage means elements are cast on
 * every read.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Mpls Te隧道的QOS属性

*/
public class QAsnMplsTeAttrList extends java.util.Vector implements FStruct
{

	public QAsnMplsTeAttrList()
	{
    }

	public QAsnMplsTeAttrList(QAsnMplsTeAttrList arg)
	{
		// Shares the element references of arg instead of copying them. A non-QAsnMplsTeAttr
		// element throws ClassCastException.
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements())
		  addElement((QAsnMplsTeAttr)e.nextElement());
    }

	public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements())
          ((QAsnMplsTeAttr)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
    {
        // Adds decoded elements after any existing ones, looping until finishedBy reports the
        // sequence-of has ended.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
		{
			QAsnMplsTeAttr tmp = new QAsnMplsTeAttr();
			tmp.deserialize(dec);
			addElement(tmp);
        }
	}

	/**
	 * Elements are separated by a comma line and each is indented by indent+2. An empty list
	 * prints only the header and the closing brace.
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
			((QAsnMplsTeAttr)e.nextElement()).print(os, indent+2);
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
