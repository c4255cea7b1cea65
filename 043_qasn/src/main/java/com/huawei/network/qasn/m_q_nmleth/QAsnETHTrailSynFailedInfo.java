/*
 * Holds two arbitrary-size integers, objectId and retCode, and carries them through the fstru
 * encoder and decoder as one sequence, always in the order objectId then retCode. print and
 * toString turn the same two fields into indented text for logging.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnETHTrailSynFailedInfo implements FStruct
{
	public BigInteger objectId;

	public BigInteger retCode;

	public QAsnETHTrailSynFailedInfo()
	{}

	public QAsnETHTrailSynFailedInfo(QAsnETHTrailSynFailedInfo arg)
	{
		objectId = arg.objectId;
		retCode = arg.retCode;
	}

	/**
	 * The write order here has to match deserialize, because the decoder gives the two integers
	 * back by position inside the sequence, not by name.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(objectId);
		enc.serializeInteger(retCode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		objectId = dec.deserializeInteger();
		retCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, objectId 5 and retCode 0, this prints the header line, then "  objectId = 5,"
	 * and "  retCode = 0", then a closing brace with no newline after it, so a caller can place a
	 * comma straight after.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("objectId = ");
		os.print(objectId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("retCode = ");
		os.print(retCode.toString());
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
