/*
 * A request pairing an int userID with a BigInteger domainID, encoded as a two-integer sequence in
 * that order and printed as indented text.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOtnAsonNodeByDomainReq implements FStruct
{
	/**
	 * Stays -1 unless a non-null integer is decoded or the value is set or copied.
	 */
	public int userID = -1;
	public BigInteger domainID;

	public QAsnGetOtnAsonNodeByDomainReq()
	{
		return;
	}

	public QAsnGetOtnAsonNodeByDomainReq(QAsnGetOtnAsonNodeByDomainReq arg)
	{
		userID = arg.userID;
		domainID = arg.domainID;
		return;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(domainID);
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// userID takes the low 32 bits of bi, so 2^32 + 7 gives 7; if bi is null, the previous
		// value stays. domainID takes whatever deserializeInteger returns.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();
		}
		domainID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("domainID = ");
		// print needs domainID to be non-null, since toString is called on it directly.
		os.print(domainID.toString());
		os.println();
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
		return;
	}

	public void print(PrintStream os)
	{
		print(os, 0);
		return;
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
