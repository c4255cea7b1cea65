/*
 * One trail record made of a QAsnETHTrailBaseInfo, a QAsnETHDefinedInfo and an optional BigInteger
 * result, encoded as a sequence in that order. result is the only optional member: serialize
 * writes it under an implicit tag only when it is non-null, and deserialize reads it only when the
 * decoder reports that tag next. print leaves out the result line when it is absent.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSynETHTrailInfo implements FStruct
{
	public QAsnETHTrailBaseInfo trailBaseInfo;

	public QAsnETHDefinedInfo userDefinedInfo;

	/**
	 * null means the optional result is absent, and it is then left out of the encoding and the
	 * printed text.
	 */
	public BigInteger result;

	public QAsnSynETHTrailInfo()
	{
		trailBaseInfo = new QAsnETHTrailBaseInfo();
		userDefinedInfo = new QAsnETHDefinedInfo();
		result = null;
	}

	public QAsnSynETHTrailInfo(QAsnSynETHTrailInfo arg)
	{
		trailBaseInfo = new QAsnETHTrailBaseInfo(arg.trailBaseInfo);
		userDefinedInfo = new QAsnETHDefinedInfo(arg.userDefinedInfo);
		// When arg has no result, this field keeps its default null, so the copy stays absent too.
		if (null != arg.result)
		{
			result = arg.result;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		trailBaseInfo.serialize(enc);
		userDefinedInfo.serialize(enc);
		if (null != result)
		{
			// The implicit tag must be set right before serializeInteger so that it applies to
			// this integer. deserialize uses the same buildTag arguments, and changing one side
			// without the other breaks decoding.
			enc.setNextImplicit(Encoder.buildTag(2
					, 0));
			enc.serializeInteger(result);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		trailBaseInfo.deserialize(dec);
		userDefinedInfo.deserialize(dec);
		// isNextOptional returning true skips the read, so result stays null on a fresh instance.
		// Otherwise the same implicit tag is set before reading the integer.
		if (!dec.isNextOptional(Decoder.buildTag(2
				, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2
					, 0));
			result = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("trailBaseInfo = ");
		trailBaseInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userDefinedInfo = ");
		userDefinedInfo.print(os, indent + 2);
		// The comma after userDefinedInfo is printed even when result is absent, so such a record
		// ends in "...," followed by the closing brace.
		os.println(',');
		if (null != result)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("result = ");
			os.print(result.toString());
			os.println();
		}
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
