/*
 * Keeps an ordered, Vector-backed list of QAsnSub2MainPort items and encodes it as a sequence-of.
 * Each element handles its own encoding, decoding and printing, and toString captures the printed
 * form.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 子端口与主端口的对应关系。
*/
public class QAsnSub2MainPortList extends java.util.Vector implements FStruct
{
	public QAsnSub2MainPortList()
	{
	}

	/**
	 * Shallow copy: the new list shares arg's element objects. An element of another type makes
	 * the cast throw ClassCastException.
	 */
	public QAsnSub2MainPortList(QAsnSub2MainPortList arg)
	{
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement( (QAsnSub2MainPort) e.nextElement() );
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		// An empty list still writes an opened and finished sequence-of with no elements.
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnSub2MainPort)e.nextElement()).serialize(enc);
		enc.finishedBy( seq_of_nr );
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes elements until finishedBy reports the sequence-of consumed. Each one is
		// appended, so existing elements are kept in front.
		while( ! dec.finishedBy( seq_of_nr ) )
		{
			QAsnSub2MainPort tmp = new QAsnSub2MainPort();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(java.io.PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		java.util.Enumeration e = elements();
		while(e.hasMoreElements())
		{
			// Elements are separated by commas, and a newline follows only the last one. An empty
			// list prints just the header line and the closing brace.
			if( ! nonePrinted ) os.println(',');
			nonePrinted = false;
			int ii;
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			(( QAsnSub2MainPort) e.nextElement()).print(os, indent + 2);
			if( ! e.hasMoreElements() ) os.println();
		}
		int ii;
		for(ii = 0; ii < indent; ii++) os.print(' ');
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
