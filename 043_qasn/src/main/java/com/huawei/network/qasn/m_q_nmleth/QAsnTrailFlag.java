/*
 * Pairs two arbitrary-size integers, sdhtrailID and flag, and encodes them as a single sequence in
 * that order. deserialize reads them back positionally, and print and toString render both as
 * indented text.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrailFlag implements FStruct
{
	public BigInteger sdhtrailID;

	public BigInteger flag;

	public QAsnTrailFlag()
	{}

	public QAsnTrailFlag(QAsnTrailFlag arg)
	{
		sdhtrailID = arg.sdhtrailID;
		flag = arg.flag;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// Swapping these two writes would make deserialize put the flag value into sdhtrailID,
		// because the fields carry no names on the wire.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(sdhtrailID);
		enc.serializeInteger(flag);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		sdhtrailID = dec.deserializeInteger();
		flag = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * At indent 4, each field line gets six leading spaces and the closing brace gets four.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("sdhtrailID = ");
		os.print(sdhtrailID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("flag = ");
		os.print(flag.toString());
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
