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
 * PCEP认证配置信息请求列表
 */
public class AsnMwSDNPcepAuthConfigReqList extends Vector implements FStruct
{
	public AsnMwSDNPcepAuthConfigReqList()
	{
		super();
	}

	/**
	 * Shallow copy: the items themselves are shared with the source list.
	 */
	public AsnMwSDNPcepAuthConfigReqList(AsnMwSDNPcepAuthConfigReqList arg)
	{
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
		{
			// Every element must be an AsnMwSDNPcepAuthConfigReqItem, or the cast fails here and
			// again in serialize and print.
			addElement((AsnMwSDNPcepAuthConfigReqItem) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			((AsnMwSDNPcepAuthConfigReqItem) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads items until the decoder reports the end of the sequence; zero items gives an empty
		// list.
		while (!dec.finishedBy(seq_of_nr))
		{
			AsnMwSDNPcepAuthConfigReqItem tmp = new AsnMwSDNPcepAuthConfigReqItem();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		// Used so a comma goes between elements but not before the first one.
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
			((AsnMwSDNPcepAuthConfigReqItem) e.nextElement()).print(os,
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
