/*
 * Keeps an ordered, Vector-backed list of QAsnStartPathInfo items and encodes it as a sequence-of.
 * Each element handles its own encoding, decoding and printing, and toString captures the printed
 * form.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* 表示组网电平时设备端返回的起始波道信息
*/
public class QAsnStartPathInfoList extends java.util.Vector implements FStruct
{
	public QAsnStartPathInfoList()
	{
	}

	/**
	 * Shallow copy: the new list shares arg's element objects. Any element of another type makes
	 * the cast throw ClassCastException.
	 */
	public QAsnStartPathInfoList(QAsnStartPathInfoList arg)
	{
		java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement( (QAsnStartPathInfo) e.nextElement() );
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		// An empty list still produces an opened and finished sequence-of with no elements.
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnStartPathInfo)e.nextElement()).serialize(enc);
		enc.finishedBy( seq_of_nr );
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Keeps decoding elements until finishedBy reports the sequence-of consumed. Results are
		// appended after any elements already present rather than replacing them.
		while( ! dec.finishedBy( seq_of_nr ) )
		{
			QAsnStartPathInfo tmp = new QAsnStartPathInfo();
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
			// The comma is printed before every element except the first, and a newline follows
			// only the last element. An empty list prints the header and the closing brace alone.
			if( ! nonePrinted ) os.println(',');
			nonePrinted = false;
			int ii;
			for(ii = 0; ii < indent + 2; ii++) os.print(' ');
			(( QAsnStartPathInfo) e.nextElement()).print(os, indent + 2);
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
