/*
 * Keeps available IP GRE tunnel entries in a Vector and maps them to and from an encoded
 * sequence-of in Vector order. Every element must be a QAsnAvailableIpGreTunnel, since serialize
 * and print cast each element to that type.
 */
package com.huawei.network.qasn.asnptnipgretunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * 多个可以使用的IpGre隧道结构体的集合
 * 
 */
public class QAsnAvailableIPGreTunnelList extends java.util.Vector implements FStruct
{
	public QAsnAvailableIPGreTunnelList()
	{
	}

	/**
	 * Adds the element objects that arg holds, so the new list shares its tunnel instances with
	 * arg.
	 */
	public QAsnAvailableIPGreTunnelList(QAsnAvailableIPGreTunnelList arg)
	{
		Enumeration e;
		for(e = arg.elements();e.hasMoreElements();)
			addElement((QAsnAvailableIpGreTunnel)((QAsnAvailableIpGreTunnel)e.nextElement()));
	}

	public void serialize(Encoder enc) throws FStruException
	{
		Enumeration e;
		// The sequence-of is opened before the first element and closed with the same number after
		// the last, even when the list has no elements.
		int seq_of_nr = enc.serializeSequenceOf();
		for(e = elements();e.hasMoreElements();)
			((QAsnAvailableIpGreTunnel)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy both tests for the end and closes the sequence-of; each decoded tunnel is
		// appended after any existing entries.
		while(!dec.finishedBy(seq_of_nr))
		{
			QAsnAvailableIpGreTunnel tmp = new QAsnAvailableIpGreTunnel();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}

	/**
	 * Separates elements with a comma and a line break and ends the last with a line break; with
	 * no elements only the header and the closing brace appear.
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
			((QAsnAvailableIpGreTunnel)e.nextElement()).print(os, indent+2);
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
