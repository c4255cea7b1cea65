/*
 * Holds a request that assigns a node ID: userID, neID, slotID, portID and nodeID, all ints
 * defaulting to -1. The five values go out in one encoded sequence in declaration order and come
 * back in the same order. A null from the decoder leaves the current value untouched. print and
 * toString give an indented, human-readable listing of the same five fields.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRPRNodeIDReq implements FStruct
{
	public int userID = -1;
	public int neID = -1;
	public int slotID = -1;
	public int portID = -1;
	/**
	 * nodeID is both the last field encoded and the last one printed, so any new field must be
	 * placed consistently in serialize, deserialize and print.
	 */
	public int nodeID = -1;
	
	public QAsnSetRPRNodeIDReq()
	{
	}
	
	public QAsnSetRPRNodeIDReq(QAsnSetRPRNodeIDReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		this.nodeID = arg.nodeID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned by serializeSequence is kept and passed to finishedBy after nodeID.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(this.userID)); /* userID */

		enc.serializeInteger(BigInteger.valueOf(this.neID)); /* neID */

		enc.serializeInteger(BigInteger.valueOf(this.slotID)); /* slotID */

		enc.serializeInteger(BigInteger.valueOf(this.portID)); /* portID */

		enc.serializeInteger(BigInteger.valueOf(this.nodeID)); /* nodeID */
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.userID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.neID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.slotID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			this.portID = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			// For example, a decoded nodeID of 5 replaces -1. A null leaves -1, or whatever was
			// assigned before, in place.
			this.nodeID = bi.intValue();
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		// The opening line uses println, so the first field starts on a fresh line indented by
		// indent + 2.
		os.println("{ -- SEQUENCE --"); 

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("userID = "); /* userID */
		os.print(this.userID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("neID = "); /* neID */
		os.print(this.neID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("slotID = "); /* slotID */
		os.print(this.slotID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("portID = "); /* portID */
		os.print(this.portID);
		os.println(',');

		for(int ii = 0;ii < indent + 2;ii++)
		{
			os.print(' ');
		}
		os.print("nodeID = "); /* nodeID */
		os.print(this.nodeID);
		os.println();

		for(int ii = 0;ii < indent;ii++)
		{
			os.print(' ');
		}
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
		// The stream was closed before this call; closing a ByteArrayOutputStream has no effect on
		// reading its bytes.
		return baos.toString();
	}
}
