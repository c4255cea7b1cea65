/*
 * Encodes a response made of an integer result and an optional TE link time-slot list. It writes
 * the two as a sequence, and the list goes under an implicit tag built from (2, 0) only when it is
 * non-null. Deserialize reads the result, then probes the same tag and builds and decodes the list
 * only when it is present. Print shows the list only if it is set.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAsonTELinkIdleTsRsp
	implements
		FStruct
{

	public QAsnGetAsonTELinkIdleTsRsp()
	{
		// A result of -1 and a null list are the defaults, and a result left at -1 is still
		// encoded.
		result = -1;
		telinklst = null;
	}

	public QAsnGetAsonTELinkIdleTsRsp(QAsnGetAsonTELinkIdleTsRsp arg)
	{
		result = arg.result;
		// With no source list the field stays null, so the copy also encodes without the optional
		// part.
		if (arg.telinklst != null)
			telinklst = new QAsonTELinkTsList(arg.telinklst);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(result));
		if (telinklst != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// The tag set just before this call replaces the list's own outer tag for this one
			// encode.
			telinklst.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null integer leaves the result as it was; otherwise intValue keeps only its low 32
		// bits.
		if (null != bi)
		{
			result = bi.intValue();
		}
		// A missing tag leaves telinklst unchanged rather than setting it to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			telinklst = new QAsonTELinkTsList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			telinklst.deserialize(dec);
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

		os.print("result = ");
		os.print(result);
		os.println(',');
		if (telinklst != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("telinklst = ");
			telinklst.print(os, indent + 2);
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

	public int result;
	public QAsonTELinkTsList telinklst;
}
