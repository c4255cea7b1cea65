package com.huawei.nglct.webtrans.nce.pcepauth.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PCEP认证配置信息下发结果列表
 */
public class AsnMwSDNPcepAuthRsp extends Vector implements FStruct
{
	public AsnMwSDNPcepAuthRsp()
	{
		super();
	}

	/**
	 * Copies element references only; the result objects are shared with the source.
	 */
	public AsnMwSDNPcepAuthRsp(AsnMwSDNPcepAuthRsp arg)
	{
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			// The cast throws ClassCastException if the source holds any element that is not an
			// AsnMwSDNPcepAuthConfigResult.
			addElement((AsnMwSDNPcepAuthConfigResult) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((AsnMwSDNPcepAuthConfigResult) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until the decoder reports the end of the sequence, so an empty result list decodes
		// with no elements.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnMwSDNPcepAuthConfigResult tmp = new AsnMwSDNPcepAuthConfigResult();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		// Makes sure a comma goes between elements only; the newline is printed after the last
		// one.
		boolean noneprinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			if (!noneprinted)
			{
				os.println(',');
			}
			noneprinted = false;
			for (ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			((AsnMwSDNPcepAuthConfigResult) e.nextElement()).print(os,
					indent + 2);
			if (!e.hasMoreElements())
			{
				os.println();
			}
		}
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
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
