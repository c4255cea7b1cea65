/*
 * A request pairing an int userID with a BigInteger nodeID, written and read as two integers in
 * that order, with an indented text form from print and toString.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOtnCtrlPTPByNodeIDReq implements FStruct
{
	/**
	 * Stays -1 unless a non-null integer is decoded or the value is set or copied.
	 */
	public int userID = -1;
	public BigInteger nodeID;

	public QAsnGetOtnCtrlPTPByNodeIDReq()
	{
		return;
	}

	public QAsnGetOtnCtrlPTPByNodeIDReq(QAsnGetOtnCtrlPTPByNodeIDReq arg)
	{
		userID = arg.userID;
		nodeID = arg.nodeID;
		return;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(nodeID);
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The decode order must match serialize: userID first, then nodeID. A null bi leaves
		// userID unchanged, and otherwise only its low 32 bits are kept.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();
		}
		nodeID = dec.deserializeInteger();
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
		os.print("nodeID = ");
		// print needs nodeID to be non-null, since toString is called on it directly.
		os.print(nodeID.toString());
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
