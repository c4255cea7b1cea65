/*
 * A Vector of QAsnVplsPwPGActResult elements that encodes and decodes as an fstru SEQUENCE OF and
 * prints as an indented list. serialize and print cast every element to QAsnVplsPwPGActResult, so
 * only that type may be added.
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

/** 描述符：QAsnVplsPwPGActResultList
 */
public class QAsnVplsPwPGActResultList extends Vector implements FStruct
{
	public QAsnVplsPwPGActResultList()
	{
	}
	public QAsnVplsPwPGActResultList(QAsnVplsPwPGActResultList arg)
	{
		// The copy adds the same element objects that arg holds rather than copies of them, so a
		// change made to an element through one list is seen through the other.
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement( (QAsnVplsPwPGActResult)(QAsnVplsPwPGActResult) e.nextElement());
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		// Elements are written in Vector order between serializeSequenceOf and finishedBy; an
		// empty list encodes as an empty SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnVplsPwPGActResult)(QAsnVplsPwPGActResult) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes elements until finishedBy reports the end of the SEQUENCE OF and appends them
		// after any elements the list already holds; an empty encoding adds nothing.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnVplsPwPGActResult tmp = new QAsnVplsPwPGActResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		// A comma and a newline go before every element except the first, and a newline follows
		// the last, so elements A, B and C print as three lines ending in commas after A and B,
		// followed by the indented '}'.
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
			((QAsnVplsPwPGActResult)(QAsnVplsPwPGActResult) e.nextElement()).print(os, indent+2);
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
