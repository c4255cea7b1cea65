/*
 * Response that pairs an int result with an AsnETHSvrTrailAlmStaList and moves both through the
 * fstru encoder as a sequence, result first. The list is allocated in the constructors, so
 * serialize, deserialize and print can call into it directly. The print and toString methods
 * produce the same indented layout as the other sequence types here.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryETHSvrTrailAlmStaRsp implements FStruct
{
	public int result;

	public AsnETHSvrTrailAlmStaList trailAlmStaList;

	public QAsnQueryETHSvrTrailAlmStaRsp()
	{
		// -1 is the result until something sets it, and it stays -1 after decoding when the
		// decoder yields no integer.
		result = -1;
		trailAlmStaList = new AsnETHSvrTrailAlmStaList();
	}

	public QAsnQueryETHSvrTrailAlmStaRsp(QAsnQueryETHSvrTrailAlmStaRsp arg)
	{
		result = arg.result;
		// A new AsnETHSvrTrailAlmStaList is built from arg's, so the two responses hold separate
		// list objects.
		trailAlmStaList = new AsnETHSvrTrailAlmStaList(arg.trailAlmStaList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(result));
		trailAlmStaList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * The result is read before the list, matching serialize. intValue wraps larger values, so
	 * 2^32 + 1 on the wire gives result 1.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			result = bi.intValue();
		}
		trailAlmStaList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("trailAlmStaList = ");
		trailAlmStaList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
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
