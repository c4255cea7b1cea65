/*
 * Identifies a termination point by a port index and three int levels, encoded as a SEQUENCE in
 * the order portIdx, tpLevel, highPath, lowPath. The port index encodes and decodes itself inside
 * this sequence, while the ints pass through BigInteger. Decoding fills the existing portIdx in
 * place and leaves an int unchanged when the decoder returns null. serialize, deserialize and
 * print must keep the same field order.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPIndex implements FStruct
{
	public QAsnPortIndex portIdx;
	public int tpLevel;
	public int highPath;
	public int lowPath;

	/**
	 * -1 is the unset value for the three ints. portIdx starts as an empty object so that
	 * deserialize can fill it.
	 */
	public QAsnTPIndex()
	{
		portIdx = new QAsnPortIndex();
		tpLevel = -1;
		highPath = -1;
		lowPath = -1;
	}

	/**
	 * Deep copy: portIdx goes through its own copy constructor, so the two objects do not share
	 * it.
	 */
	public QAsnTPIndex(QAsnTPIndex a)
	{
		portIdx = new QAsnPortIndex(a.portIdx);
		tpLevel = a.tpLevel;
		highPath = a.highPath;
		lowPath = a.lowPath;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		portIdx.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(tpLevel));
		enc.serializeInteger(BigInteger.valueOf(highPath));
		enc.serializeInteger(BigInteger.valueOf(lowPath));
		
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		
		portIdx.deserialize(dec);
		// As with the other ints, a null result keeps the old value, and intValue keeps only the
		// low 32 bits.
		BigInteger temp_tpLevel = dec.deserializeInteger();
		if(null != temp_tpLevel)
		{
			tpLevel = temp_tpLevel.intValue();
		}
		BigInteger temp_highPath = dec.deserializeInteger();
		if(null != temp_highPath)
		{
			highPath = temp_highPath.intValue();
		}
		BigInteger temp_lowPath = dec.deserializeInteger();
		if(null != temp_lowPath)
		{
			lowPath = temp_lowPath.intValue();
		}
		
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("portIdx = ");
		// portIdx prints its own block at indent + 2, and the comma that follows ends that block's
		// closing line.
		portIdx.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("tpLevel = ");
		os.print(tpLevel);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("highPath = ");
		os.print(highPath);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("lowPath = ");
		os.print(lowPath);
		os.println();
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
