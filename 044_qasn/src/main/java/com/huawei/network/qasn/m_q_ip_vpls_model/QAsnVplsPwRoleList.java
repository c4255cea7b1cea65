/*
 * A Vector of QAsnVplsPwRole elements that encodes and decodes as an fstru SEQUENCE OF and prints
 * as an indented list. serialize and print cast each element to QAsnVplsPwRole, so every stored
 * element must be of that type.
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

/** VPLS PW role列表<br>
 * 描述符：QAsnVplsPwRoleList
 */
public class QAsnVplsPwRoleList extends Vector implements FStruct
{
	public QAsnVplsPwRoleList()
	{
	}
	public QAsnVplsPwRoleList(QAsnVplsPwRoleList arg)
	{
		// The elements of arg are added by reference, so both lists point at the same
		// QAsnVplsPwRole objects.
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
			addElement( (QAsnVplsPwRole)(QAsnVplsPwRole) e.nextElement());
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		// Elements are encoded in Vector order; an empty list gives an empty SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements())
			((QAsnVplsPwRole)(QAsnVplsPwRole) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Elements are read until finishedBy reports the SEQUENCE OF as complete and are appended
		// to any existing content; an empty encoding adds none.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnVplsPwRole tmp = new QAsnVplsPwRole();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		// Two elements print as the first, then a comma and newline, then the second and a
		// newline, then '}' at indent; an empty list prints only the header and '}'.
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
			((QAsnVplsPwRole)(QAsnVplsPwRole) e.nextElement()).print(os, indent+2);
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
