/*
 * Encodes a request of a user ID followed by two optional integers. The first optional integer is
 * a BigInteger under an implicit tag built from (2, 0). The second is an Integer under an implicit
 * tag built from (2, 1). Each optional field is written only when non-null, and decoding probes
 * the tags in the same order. Printing lists only the fields that are set.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAsonTELinkIdleTsReq
	implements
		FStruct
{

	public QAsnGetAsonTELinkIdleTsReq()
	{
		// Null for either optional field means absent, so a default-built request encodes just the
		// user ID, which is -1.
		userID = -1;
		ovpnID = null;
		strategy = null;
	}

	public QAsnGetAsonTELinkIdleTsReq(QAsnGetAsonTELinkIdleTsReq arg)
	{
		userID = arg.userID;
		// BigInteger and Integer are immutable, so sharing the references gives the copy equal
		// values that cannot change underneath it.
		if (arg.ovpnID != null)
			ovpnID = arg.ovpnID;
		if (arg.strategy != null)
			strategy = arg.strategy;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (ovpnID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// Written as an arbitrary-size integer with no narrowing.
			enc.serializeInteger(ovpnID);
		}
		if (strategy != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			// The Integer is unboxed, then widened back to a BigInteger for the encoder.
			enc.serializeInteger(BigInteger.valueOf(strategy.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();
		}
		// The tags must be probed in encoding order, because the decoder meets (2, 0) before (2,
		// 1).
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			ovpnID = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// The field starts at 0, so a present tag whose integer decodes to null still leaves
			// strategy at 0 rather than null.
			strategy = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger strategyValue = dec.deserializeInteger();
			if (null != strategyValue)
			{
				// Auto-boxing stores the low 32 bits of the decoded value.
				strategy = strategyValue.intValue();
			}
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

		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if (ovpnID != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("ovpnID = ");
			os.print(ovpnID.toString());
			os.println(',');
		}
		if (strategy != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("strategy = ");
			os.print(strategy.toString());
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

	public int userID;
	public BigInteger ovpnID;
	/**
	 * Kept as a boxed Integer, so null can mark the field absent.
	 */
	public Integer strategy;
}
