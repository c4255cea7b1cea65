/*
 * Carries a request to look up available IP tunnels, made of a user ID and a network element ID.
 * The two integers are encoded as one sequence and always in that order.
 */
package com.huawei.network.qasn.asnptnipgretunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * 查找可以使用的Ip隧道的请求类
 * 
 */
public class QAsnGetAvailableIPTunnelReq implements FStruct
{
	/** 
     * 用户ID
     */
	public int userID;
	
	/** 
     * 网元ID
     */
	public int neID;

	/**
	 * Both IDs start at -1, which serialize writes as-is when they are not set.
	 */
	public QAsnGetAvailableIPTunnelReq()
	{
		userID = -1;
		neID = -1;
	}

	public QAsnGetAvailableIPTunnelReq(QAsnGetAvailableIPTunnelReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
	}

	/**
	 * userID is written before neID; deserialize reads them in the same order, so swapping one
	 * side would swap the IDs.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(userID));
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null integer keeps the current value, -1 after the no-arg constructor; larger values
		// are cut to their low 32 bits by intValue.
		java.math.BigInteger bi = dec.deserializeInteger();
		if(null != bi)
			userID = bi.intValue();
		java.math.BigInteger bi1 = dec.deserializeInteger();
		if(null != bi1)
			neID = bi1.intValue();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints userID with a trailing comma and neID without one, then a closing brace at indent
	 * with no final newline.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");
		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(ii = 0;ii < (indent+2);ii ++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println();
		for(ii = 0;ii < indent;ii ++) os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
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
