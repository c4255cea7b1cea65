/*
 * Request that carries an int userID and a QAsnEthTrailInfoList of trails, and encodes them as a
 * sequence in that order. The trail list always exists after construction, and deserialize fills
 * it by appending. print and toString show userID and then the nested list.
 */
package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSDHTrailInfoReq implements FStruct
{
	public int userID;

	public QAsnEthTrailInfoList trailList;

	public QAsnGetSDHTrailInfoReq()
	{
		// userID starts at -1 and keeps that value if the decoded integer comes back null.
		userID = -1;
		trailList = new QAsnEthTrailInfoList();
	}

	public QAsnGetSDHTrailInfoReq(QAsnGetSDHTrailInfoReq arg)
	{
		userID = arg.userID;
		// The list object is new, but its QAsnEthTrailInfo entries are the same objects as in arg,
		// because that list's copy constructor only copies references.
		trailList = new QAsnEthTrailInfoList(arg.trailList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		trailList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Values above the int range lose their high bits through intValue; for example, 2^31 decodes
	 * as -2147483648.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();
		}
		trailList.deserialize(dec);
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
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("trailList = ");
		trailList.print(os, indent + 2);
		os.println();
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
