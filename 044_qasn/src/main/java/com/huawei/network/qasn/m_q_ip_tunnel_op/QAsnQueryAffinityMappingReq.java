/*
 * Holds a device integer and an optional bestEffort integer as an encoded sequence. A null
 * bestEffort means the field is absent: serialize skips it, print omits it, and deserialize sets
 * it only when the decoder reports it present under the implicit tag buildTag(2, 0).
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAffinityMappingReq
	implements FStruct
{

	/**
	 * iDevID stays -1 unless decoding supplies a value. bestEffort starts out absent.
	 */
	public QAsnQueryAffinityMappingReq()
	{
		iDevID = -1;
		bestEffort = null;
	}

	/**
	 * Integer values are immutable, so copying the reference is enough.
	 */
	public QAsnQueryAffinityMappingReq(QAsnQueryAffinityMappingReq arg)
	{
		iDevID = arg.iDevID;
		if (arg.bestEffort != null)
		{
			bestEffort = arg.bestEffort;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iDevID));
		// The implicit tag set here must match the one deserialize checks, or the optional field
		// is not found when read back.
		if (bestEffort != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger devIdValue = dec.deserializeInteger();
		if (null != devIdValue)
		{
			iDevID = devIdValue.intValue();
		}
		// The field is decoded only when isNextOptional reports false for this tag. Otherwise
		// bestEffort keeps its current value, null after the default constructor.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Set to 0 first so that a null decoder result still leaves the field marked present,
			// with value 0.
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bestEffortValue = dec.deserializeInteger();
			if (null != bestEffortValue)
			{
				bestEffort = bestEffortValue.intValue();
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
		os.print("iDevID = ");
		os.print(iDevID);
		os.println(',');
		// Omitted from the output when null.
		if (bestEffort != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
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

	public int iDevID;
	public Integer bestEffort;
}
