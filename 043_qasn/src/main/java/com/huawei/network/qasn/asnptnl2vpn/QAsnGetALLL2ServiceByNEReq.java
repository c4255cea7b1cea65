/*
 * Bundles two integers and a nested NE ID list into one encoded SEQUENCE, written and read in the
 * order userID, serviceType, neIDList. The list encodes and decodes itself at its position inside
 * the outer sequence. print gives the same indented dump as the sibling records and nests the
 * list's dump inside it.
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

public class QAsnGetALLL2ServiceByNEReq implements FStruct
{
	public int userID = -1;
	public int serviceType = -1;
	/**
	 * Set to an empty list at construction, so serialize, deserialize and print can call it
	 * without a null check; the copy constructor replaces it with a new list built from arg's
	 * list.
	 */
	public QAsnNEIDList neIDList = new QAsnNEIDList();
	public QAsnGetALLL2ServiceByNEReq()
	{
	}
	public QAsnGetALLL2ServiceByNEReq (QAsnGetALLL2ServiceByNEReq arg)
	{
		userID = arg.userID;
		serviceType = arg.serviceType;
		neIDList = new QAsnNEIDList(arg.neIDList);
	}
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(serviceType));
		// The list writes its own encoding inside this sequence, and deserialize decodes into the
		// same existing instance at the same position, so the list must stay the last element on
		// both sides.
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
		BigInteger serviceTypeValue = dec.deserializeInteger();
		if ( null != serviceTypeValue )
		{
			serviceType = serviceTypeValue.intValue();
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
		os.print("serviceType = ");
		os.print(serviceType);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("neIDList = ");
		// Passing indent+2 lines up the nested list's inner lines and closing brace under this
		// record's fields; the println after it ends the line because the nested print does not.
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
