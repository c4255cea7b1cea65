/*
 * Carries a set-parameters request: a user ID and a list of SNC parameter entries, encoded in that
 * order inside one sequence and decoded back in the same order. deserialize fills the list object
 * created by the constructor, so that list must not be null.
 */
package com.huawei.network.qasn.m_q_sdh_snc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHSetSNCParaInfoReq implements FStruct
{

	public int userID;
	public QAsnSDHSNCParaInfoList sncParaInfo;

	public QAsnSDHSetSNCParaInfoReq()
	{
		super();
		// -1 is the value kept when no user ID has been set or decoded.
		this.userID = -1;
		this.sncParaInfo = new QAsnSDHSNCParaInfoList();
	}

	public QAsnSDHSetSNCParaInfoReq(QAsnSDHSetSNCParaInfoReq other)
	{
		this.userID = other.userID;
		this.sncParaInfo = new QAsnSDHSNCParaInfoList(other.sncParaInfo);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.sncParaInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		final BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a
			// null result leaves userID unchanged.
			this.userID = bi.intValue();
		}
		this.sncParaInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{ os.print(' ');}
		os.print("sncParaInfo = ");
		this.sncParaInfo.print(os, indent + 2);
		// The list is the last field, so its line ends with a newline rather than a comma.
		os.println();
		for (int ii = 0; ii < indent; ++ii)
		{ os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
