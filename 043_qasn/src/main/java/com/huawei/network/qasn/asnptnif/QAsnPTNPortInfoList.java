/*
 * Keeps PTN port info entries in a Vector and maps them to and from an encoded sequence-of, one
 * element after another in Vector order. Every element must be a QAsnPTNPortInfo, because
 * serialize and print cast each one to that type.
 */
package com.huawei.network.qasn.asnptnif;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * 多个Ptn端口信息的集合
 * 
 */
public class QAsnPTNPortInfoList extends java.util.Vector implements FStruct
{
	public QAsnPTNPortInfoList()
	{
	}

	/**
	 * Adds the element objects that arg holds, so both lists share the same QAsnPTNPortInfo
	 * instances.
	 */
	public QAsnPTNPortInfoList(QAsnPTNPortInfoList arg)
	{
		Enumeration e;
		for(e = arg.elements();e.hasMoreElements();)
			addElement((QAsnPTNPortInfo)((QAsnPTNPortInfo)e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		Enumeration e;
		// An empty list still produces an empty sequence-of between the open and the finishedBy
		// close.
		int seq_of_nr = enc.serializeSequenceOf();
		for(e = elements();e.hasMoreElements();)
			((QAsnPTNPortInfo)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves both as the loop test and as the close of the sequence-of, so no
		// separate finish call follows; decoded entries are appended to whatever the list already
		// holds.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnPTNPortInfo tmp = new QAsnPTNPortInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}

	/**
	 * Puts a comma and a line break between elements and a line break after the last one; an empty
	 * list prints the header line followed directly by the closing brace.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		Enumeration e;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(e = elements();e.hasMoreElements();)
		{
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
			((QAsnPTNPortInfo)e.nextElement()).print(os, indent+2);
			if(!e.hasMoreElements()) os.println();
		}

		for(ii = 0;ii < indent;ii ++) os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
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
