/*
 * Encodes a user ID followed by a nested NE ID list as one SEQUENCE and decodes it in the same
 * order. The list object is created up front and handles its own encoding, decoding and printing
 * inside this record's output.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllERPSPGReq implements FStruct
{
	public int userID = -1;
	/**
	 * Never null by default; deserialize decodes into this existing instance instead of creating a
	 * new one.
	 */
	public QAsnNEIDList neIDList = new QAsnNEIDList();
	public QAsnGetAllERPSPGReq()
	{
	}
	public QAsnGetAllERPSPGReq (QAsnGetAllERPSPGReq arg)
	{
		userID = arg.userID;
		neIDList = new QAsnNEIDList(arg.neIDList);
	}
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// The nested list is written inside the open sequence, before finishedBy closes it, so its
		// elements belong to this record.
		neIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize( Decoder dec ) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if ( null != userIDValue )
		{
			userID = userIDValue.intValue();
		}
		neIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	public void print( PrintStream os, int indent )
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("neIDList = ");
		// The nested dump is indented two spaces deeper and does not end its line, so the println
		// that follows closes that line.
		neIDList.print(os, indent+2);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print( PrintStream os )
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
