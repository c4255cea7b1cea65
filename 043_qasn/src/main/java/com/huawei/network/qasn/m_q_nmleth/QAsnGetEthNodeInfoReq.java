/*
 * Request that pairs a plain int userID with a QAsnIntList of ids and encodes them as one
 * sequence, userID first, then the list. The list is created up front and filled in place by
 * deserialize, so it is never null on a default-built request. print renders both fields, and the
 * list nests two spaces deeper.
 */
package com.huawei.network.qasn.m_q_nmleth;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetEthNodeInfoReq implements FStruct
{
	public int userID;

	public QAsnIntList idList;

	public QAsnGetEthNodeInfoReq()
	{
		// -1 marks a userID that was never set. deserialize leaves it at -1 when the decoder
		// returns no integer.
		userID = -1;
		idList = new QAsnIntList();
	}

	public QAsnGetEthNodeInfoReq(QAsnGetEthNodeInfoReq arg)
	{
		userID = arg.userID;
		// Builds a new QAsnIntList from arg's, so the two requests do not share one list object.
		idList = new QAsnIntList(arg.idList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		idList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * intValue keeps only the low 32 bits of the decoded integer, so an encoded 4294967301 (2^32 +
	 * 5) becomes userID 5.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();
		}
		idList.deserialize(dec);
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
		os.print("idList = ");
		idList.print(os, indent + 2);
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
