/*
 * Holds two integers, userID then neID, and encodes them as one sequence in that order, which
 * deserialize reads back in the same order. Both fields start at -1 and keep that value when the
 * decoder returns no integer.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import java.math.BigInteger;

public class QAsnGetNativeELanSrvKeyReq implements net.quarania.fstru.FStruct
{
	public int userID = -1; 
	public int neID = -1; 

	public QAsnGetNativeELanSrvKeyReq()
	{
	}
	
	public QAsnGetNativeELanSrvKeyReq(QAsnGetNativeELanSrvKeyReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger (BigInteger.valueOf(userID));

		// neID goes after userID; swapping these lines without swapping the reads would exchange
		// the two values.
		enc.serializeInteger (BigInteger.valueOf(neID));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger ();
		// The BigInteger is reused for both reads; intValue keeps only the low 32 bits, so
		// 4294967296 (2^32) decodes as 0.
		if(null != bi) userID = bi.intValue();

		bi = dec.deserializeInteger ();
		if(null != bi) neID = bi.intValue();

		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 2, the field lines start after 4 spaces and the closing brace after 2 spaces; no
	 * newline follows the brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println();

		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
} // end of QAsnGetNativeELanSrvKeyReq
