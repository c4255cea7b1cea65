/*
 * Wraps AsnDiagIcmpPingConfInfo records in a Vector and encodes or decodes them as one
 * sequence-of, in list order. Each record handles its own fields, tags and printing; this class
 * supplies only the enclosing sequence-of and the brace-and-comma layout.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagIcmpPingConfInfoList extends Vector implements FStruct
{
	public AsnDiagIcmpPingConfInfoList()
	{
	}

	public AsnDiagIcmpPingConfInfoList(AsnDiagIcmpPingConfInfoList arg)
	{
		// Shares element references with arg instead of deep-copying each record, so a change to a
		// record shows in both lists.
		for ( Enumeration e = arg.elements(); e.hasMoreElements(); )
		{
			addElement( (AsnDiagIcmpPingConfInfo)e.nextElement() );
		}
	}
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for ( Enumeration e = elements(); e.hasMoreElements(); )
		{
			((AsnDiagIcmpPingConfInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes a new record and appends it. Existing elements are kept, and reading
		// stops once the decoder reports the sequence-of at seq_of_nr finished.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnDiagIcmpPingConfInfo tmp = new AsnDiagIcmpPingConfInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for ( Enumeration e = elements(); e.hasMoreElements(); )
		{
			if (!nonePrinted)
			{
				os.println(',');
			}
			nonePrinted = false;
			{for(int ii=0;ii<indent+2;ii++){os.print(' ');}}
			((AsnDiagIcmpPingConfInfo)e.nextElement()).print(os,indent+2);
			// A trailing newline follows only the last record.
			if (!e.hasMoreElements()) os.println();
		}
		{for(int ii=0;ii<indent;ii++){os.print(' ');}}
		os.print('}');
		return;
	}
	public void print(PrintStream os)
	{
		print(os,0);
		return;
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
