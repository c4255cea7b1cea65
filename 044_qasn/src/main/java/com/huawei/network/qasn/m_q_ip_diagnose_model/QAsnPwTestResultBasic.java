/*
 * Holds a result record of four required integers and four optional integers, and converts it to
 * and from the fstru encoding as one sequence. The required integers are always written in order.
 * Each optional is written only when it is non-null, preceded by an implicit tag (2, n), where n
 * runs from 0 to 3 in field order. deserialize reads in the same order and detects each optional
 * by its tag, so the two methods must be changed together. print renders the record as indented
 * text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwTestResultBasic implements FStruct

{
	/**
	 * -1 is the starting value, and deserialize keeps it when the decoder returns null for this
	 * integer.
	 */
	public int iExecBeginTime = - 1;
	public int iExecEndTime = - 1;
	public int iExecutedResult = - 1;
	public int iErrorCode = - 1;
	/**
	 * Null means absent. deserialize assigns this member only when its tag is found, so a reused
	 * object keeps its old value otherwise.
	 */
	public Integer poLostPacketRatio = null;
	public Integer poRttAvg = null;
	public Integer poJitter = null;
	public Integer poFinished = null;

	public QAsnPwTestResultBasic()
	{
	}

	/**
	 * Every member is an int or an immutable Integer, so plain assignment yields an independent
	 * copy. Optionals that are null in the source stay null.
	 */
	public QAsnPwTestResultBasic(QAsnPwTestResultBasic other)
	{
		iExecBeginTime = other.iExecBeginTime;
		iExecEndTime = other.iExecEndTime;
		iExecutedResult = other.iExecutedResult;
		iErrorCode = other.iErrorCode;
		if (other.poLostPacketRatio != null)
			poLostPacketRatio = other.poLostPacketRatio;
		if (other.poRttAvg != null)
			poRttAvg = other.poRttAvg;
		if (other.poJitter != null)
			poJitter = other.poJitter;
		if (other.poFinished != null)
			poFinished = other.poFinished;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The returned handle closes the sequence in finishedBy, and all members written in
		// between belong to it.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iExecBeginTime));

		enc.serializeInteger(BigInteger.valueOf(iExecEndTime));

		enc.serializeInteger(BigInteger.valueOf(iExecutedResult));

		enc.serializeInteger(BigInteger.valueOf(iErrorCode));

		if (poLostPacketRatio != null)
		{
			// Tag numbers 0 to 3 mark the optionals in field order and must match the numbers that
			// deserialize checks.
			enc.setNextImplicit(Encoder.buildTag(2,
				0));
			enc.serializeInteger(BigInteger.valueOf(poLostPacketRatio.intValue()));
		}

		if (poRttAvg != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				1));
			enc.serializeInteger(BigInteger.valueOf(poRttAvg.intValue()));
		}

		if (poJitter != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				2));
			enc.serializeInteger(BigInteger.valueOf(poJitter.intValue()));
		}

		if (poFinished != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
				3));
			enc.serializeInteger(BigInteger.valueOf(poFinished.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		{
			// A null result leaves the prior value. intValue keeps only the low 32 bits, so a
			// decoded 4294967306 (2^32 + 10) becomes 10.
			BigInteger ret = dec.deserializeInteger();
			if (null != ret)
			{
				iExecBeginTime = ret.intValue();
			}
		}

		{
			BigInteger ret = dec.deserializeInteger();
			if (null != ret)
			{
				iExecEndTime = ret.intValue();
			}
		}

		{
			BigInteger ret = dec.deserializeInteger();
			if (null != ret)
			{
				iExecutedResult = ret.intValue();
			}
		}

		{
			BigInteger ret = dec.deserializeInteger();
			if (null != ret)
			{
				iErrorCode = ret.intValue();
			}
		}

		// When isNextOptional is false for tag (2, 0), the member is read here. Otherwise it keeps
		// its current value, which is null on a new object.
		if (! dec.isNextOptional(Decoder.buildTag(2,
			0)))
		{
			// The member is set to 0 first, so a present tag with a null decoded integer still
			// marks it as present with value 0.
			poLostPacketRatio = new Integer(0);
			// The implicit tag must be set before the read so the decoder expects the tag that
			// serialize wrote.
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poLostPacketRatio = ret.intValue();
				}
			}
		}

		if (! dec.isNextOptional(Decoder.buildTag(2,
			1)))
		{
			poRttAvg = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 1));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poRttAvg = ret.intValue();
				}
			}
		}

		if (! dec.isNextOptional(Decoder.buildTag(2,
			2)))
		{
			poJitter = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 2));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poJitter = ret.intValue();
				}
			}
		}

		if (! dec.isNextOptional(Decoder.buildTag(2,
			3)))
		{
			poFinished = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 3));
			{
				BigInteger ret = dec.deserializeInteger();
				if (null != ret)
				{
					poFinished = ret.intValue();
				}
			}
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Members are printed indent + 2 spaces in, and absent optionals are omitted. For example, at
	 * indent 0 a member line begins with two spaces and the closing brace with none.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;

		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iExecBeginTime = ");
		os.print(iExecBeginTime);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iExecEndTime = ");
		os.print(iExecEndTime);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iExecutedResult = ");
		os.print(iExecutedResult);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iErrorCode = ");
		os.print(iErrorCode);
		os.println(',');

		if (poLostPacketRatio != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poLostPacketRatio = ");
			os.print(poLostPacketRatio.toString());
			os.println(',');
		}

		if (poRttAvg != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poRttAvg = ");
			os.print(poRttAvg.toString());
			os.println(',');
		}

		if (poJitter != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poJitter = ");
			os.print(poJitter.toString());
			os.println(',');
		}

		if (poFinished != null)
		{
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poFinished = ");
			os.print(poFinished.toString());
			// Only this last member ends its line without a comma. If poFinished is absent, the
			// preceding line keeps its comma.
			os.println();
		}

		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		// print output is collected in memory, and closing the stream flushes it before the bytes
		// are decoded with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
