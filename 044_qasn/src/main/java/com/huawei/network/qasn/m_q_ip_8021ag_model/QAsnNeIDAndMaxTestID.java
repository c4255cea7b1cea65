/*
 * Pairs a neID with a maxTestID and encodes them as a two-integer sequence, decoding them back in
 * the same order. Both fields start at -1, which remains when the decoder gives no value, and
 * print shows them as indented "name = value" lines.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDAndMaxTestID implements FStruct
{
	public QAsnNeIDAndMaxTestID()
	{
	}

	public QAsnNeIDAndMaxTestID(QAsnNeIDAndMaxTestID arg)
	{
		neID = arg.neID;
		maxTestID = arg.maxTestID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(maxTestID));
		enc.finishedBy(seq_nr);

	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		// A null result keeps neID at -1; a value wider than 32 bits keeps only its low 32 bits
		// through intValue. maxTestID below is handled the same way.
		BigInteger neIDValue = dec.deserializeInteger();
		if ( null != neIDValue)
		{
			neID = neIDValue.intValue();
		}
		BigInteger maxTestIDValue = dec.deserializeInteger();
		if ( null != maxTestIDValue)
		{
			maxTestID = maxTestIDValue.intValue();
		}
		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
		os.print("maxTestID = ");
		os.print(maxTestID);
		os.println();
		for (int ii = 0; ii < indent; ii++){ os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os){ print(os, 0); }

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * -1 is what a new or partly decoded object holds, and serialize writes it like any other
	 * value.
	 */
	public int neID=-1;
	public int maxTestID=-1;
}
