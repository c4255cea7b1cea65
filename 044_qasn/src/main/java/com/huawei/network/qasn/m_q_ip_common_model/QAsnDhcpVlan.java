/*
 * Holds a VLAN start and end as two integers, encodes them as a sequence, decodes them in the same
 * order, and prints them as indented text. Both default to -1 and keep that value when the decoder
 * supplies no integer.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  DHCP VLAN
 */
public class QAsnDhcpVlan implements FStruct
{
	/* VLAN开始  */
	public int iVlanStart = -1;

	/* VLAN结束  */
	public int iVlanEnd = -1;


	public QAsnDhcpVlan()
	{
	}


	/**
	 * Both members are plain ints, so this copy shares nothing with arg.
	 */
	public QAsnDhcpVlan(QAsnDhcpVlan arg)
	{
		iVlanStart = arg.iVlanStart;
		iVlanEnd = arg.iVlanEnd;
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		// Start is written before end, and deserialize reads them back by position alone, so
		// swapping either side would swap the decoded values.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(iVlanStart));
		enc.serializeInteger(java.math.BigInteger.valueOf(iVlanEnd));
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		// The two integers are checked on their own, so a missing start still lets a decoded end
		// be stored.
		if (null != bi)
		{
			iVlanStart = bi.intValue();
		}
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
		{
			iVlanEnd = bi1.intValue();
		}
		dec.finishedBy(seq_nr);
	}


	/**
	 * With indent 0 and defaults this prints "{ -- SEQUENCE --", "  iVlanStart = -1,", "  iVlanEnd
	 * = -1" and then "}" with no trailing newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iVlanStart = ");
		os.print(iVlanStart);
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("iVlanEnd = ");
		os.print(iVlanEnd);
		os.println();
		for (ii=0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}


	public void print(java.io.PrintStream os)
	{
		print(os,  0);
	}


	public String toString()
	{
		// Renders print(os, 0) into an in-memory buffer and turns the bytes into text with the
		// platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
