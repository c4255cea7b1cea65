/*
 * Request carrying a user id and a list of port pairs, encoded as a sequence of the integer
 * followed by the list and decoded in the same order. iUserID defaults to -1 and is widened to
 * BigInteger for encoding. On decode, a null integer leaves the current value, and a value beyond
 * int range keeps only its low 32 bits through intValue.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryFiberByPortReq implements FStruct
{
	public int iUserID = -1;
	public QAsnFiberPortpairList portInfoList = new QAsnFiberPortpairList();

	public QAsnQueryFiberByPortReq()
	{
	}

	/**
	 * iUserID is copied by value; the list is a new object built by QAsnFiberPortpairList's copy
	 * constructor.
	 */
	public QAsnQueryFiberByPortReq(QAsnQueryFiberByPortReq arg)
	{
		iUserID = arg.iUserID;
		portInfoList = new QAsnFiberPortpairList(arg.portInfoList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		portInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		// A null result leaves iUserID as it was, -1 on a fresh object.
		if(null != bi)
			iUserID = bi.intValue();
		// Decodes into the list created at construction, so portInfoList must not have been set to
		// null.
		portInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("portInfoList = ");
		portInfoList.print(os, indent+2);
		os.println();
		for(int ii=0; ii<indent; ++ii) os.print(' ');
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
