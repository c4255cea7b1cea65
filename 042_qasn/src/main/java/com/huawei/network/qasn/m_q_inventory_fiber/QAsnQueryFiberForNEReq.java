/*
 * Request carrying a user id and a list of network element ids, encoded as a sequence of the
 * integer followed by the list and decoded in the same order. userID defaults to -1 and is widened
 * to BigInteger for encoding. On decode, a null integer keeps the current value, and a larger
 * value is cut to its low 32 bits by intValue.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryFiberForNEReq implements FStruct
{
	public int userID = -1;
	public QAsnNEIDList neIDList = new QAsnNEIDList();

	public QAsnQueryFiberForNEReq()
	{
	}

	/**
	 * userID is copied by value; neIDList becomes a new object from QAsnNEIDList's copy
	 * constructor.
	 */
	public QAsnQueryFiberForNEReq(QAsnQueryFiberForNEReq arg)
	{
		userID = arg.userID;
		neIDList = new QAsnNEIDList(arg.neIDList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		neIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		// Skipping the assignment on null keeps the previous userID, -1 on a fresh object.
		if(null != bi)
			userID = bi.intValue();
		// Fills the existing neIDList in place, so it must not be null here.
		neIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("neIDList = ");
		neIDList.print(os, indent+2);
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
