/*
 * A Vector of QAsnVplsPwPGStatus elements that encodes and decodes as an fstru SEQUENCE OF and
 * prints as an indented list. Every element is cast to QAsnVplsPwPGStatus when serialized or
 * printed, so only that type may be stored.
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

/** Pw保护组对象状态信息列表<br>
 * 描述符：QAsnVplsPwPGStatusList
 */
public class QAsnVplsPwPGStatusList extends Vector implements FStruct
{
	public QAsnVplsPwPGStatusList()
	{
	}
	public QAsnVplsPwPGStatusList(QAsnVplsPwPGStatusList arg)
	{
		// The copy holds the same element objects as arg, not new ones, so the two lists share
		// their elements.
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement( (QAsnVplsPwPGStatus)(QAsnVplsPwPGStatus) e.nextElement());
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		// An empty list is written as an empty SEQUENCE OF, with nothing between the open and
		// finishedBy calls.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnVplsPwPGStatus)(QAsnVplsPwPGStatus) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded elements are appended, so decoding into a list that is not empty keeps the old
		// elements in front of the new ones.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnVplsPwPGStatus tmp = new QAsnVplsPwPGStatus();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		// nonePrinted suppresses the separator before the first element; an empty list prints only
		// the header line and the indented '}'.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements())
		{
			if(!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for(int ii=0; ii<indent+2; ++ii)
			os.print(' ');
			((QAsnVplsPwPGStatus)(QAsnVplsPwPGStatus) e.nextElement()).print(os, indent+2);
			if(!e.hasMoreElements())
				os.println();
		}
		for(int ii=0; ii<indent; ++ii)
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
		return(baos.toString());
	}
}
