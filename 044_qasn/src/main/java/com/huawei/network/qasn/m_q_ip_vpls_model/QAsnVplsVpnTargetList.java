/*
 * Holds an ordered list of QAsnVplsVpnTarget elements in a raw Vector and encodes, decodes and
 * prints it as a SEQUENCE OF. Each method casts the elements to QAsnVplsVpnTarget, so an element
 * of any other type makes serialize and print throw ClassCastException.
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

/**
 * <pre>QAsnVplsVpnTargetList ::= SEQUENCE OF QAsnVplsVpnTarget</pre>
 */
public class QAsnVplsVpnTargetList
	extends Vector
	implements FStruct
{

	public QAsnVplsVpnTargetList()
	{
		
	}

	public QAsnVplsVpnTargetList(QAsnVplsVpnTargetList o)
	{
		// the elements are shared with the source list, not copied
		for (Enumeration e = o.elements(); e.hasMoreElements(); )
			this.addElement((QAsnVplsVpnTarget)e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
			((QAsnVplsVpnTarget)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr); 
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Appends to whatever the list already holds, so decode into an empty list to get only the
		// decoded elements. The loop asks finishedBy before each element and stops once it returns
		// true, so an empty SEQUENCE OF adds nothing.
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnVplsVpnTarget tmp = new QAsnVplsVpnTarget();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		// A comma goes before every element except the first, and a newline follows the last one.
		// Two elements print as header, first, comma, second, newline, brace; an empty list prints
		// only the header line and the brace.
		boolean nothingPrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); )
		{
			if (!nothingPrinted)
				os.println(',');
			nothingPrinted = false;
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((QAsnVplsVpnTarget)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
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
