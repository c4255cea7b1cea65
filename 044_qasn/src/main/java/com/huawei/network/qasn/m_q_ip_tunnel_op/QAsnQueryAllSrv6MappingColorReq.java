/*
 * Holds two mandatory integers, iUserID and iNeId, plus an optional bestEffort integer as one
 * encoded sequence. serialize writes the mandatory pair in order and adds bestEffort under the
 * implicit tag buildTag(2, 0) only when it is non-null. deserialize reads the pair in the same
 * order and decodes bestEffort only when the decoder reports that tag as present. print omits
 * bestEffort when it is null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAllSrv6MappingColorReq
	implements FStruct
{

	/**
	 * Both mandatory integers start at -1 and keep that value when decoding returns null. A null
	 * bestEffort means absent.
	 */
	public QAsnQueryAllSrv6MappingColorReq()
	{
		iUserID = -1;
		iNeId = -1;
		bestEffort = null;
	}

	/**
	 * The Integer reference is shared, which is enough because Integer values cannot change.
	 */
	public QAsnQueryAllSrv6MappingColorReq(QAsnQueryAllSrv6MappingColorReq arg)
	{
		iUserID = arg.iUserID;
		iNeId = arg.iNeId;
		if (arg.bestEffort != null)
		{
			bestEffort = arg.bestEffort;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// iUserID must come before iNeId on both the writing and the reading side, because both
		// are untagged integers.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		enc.serializeInteger(BigInteger.valueOf(iNeId));
		// Encoded under an implicit tag only when non-null, and that tag must match the one
		// checked in deserialize.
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
		// A null result leaves iUserID unchanged, and intValue keeps only the low 32 bits of
		// larger values.
		BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue)
		{
			iUserID = userIdValue.intValue();
		}
		BigInteger neIdValue = dec.deserializeInteger();
		if (null != neIdValue)
		{
			iNeId = neIdValue.intValue();
		}
		// When the tag is absent, bestEffort keeps its previous value, null after the default
		// constructor.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// The preset 0 stands in if the decoder returns null for a present field.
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
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iNeId = ");
		os.print(iNeId);
		os.println(',');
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

	public int iUserID;
	public int iNeId;
	public Integer bestEffort;
}
