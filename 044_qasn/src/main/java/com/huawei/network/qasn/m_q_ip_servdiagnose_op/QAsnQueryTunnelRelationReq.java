/*
 * Carries a request of two ints, userID and iTunnelOID, and encodes them as one sequence through
 * an Encoder. deserialize decodes them back in the same order. print writes an indented block with
 * one field per line, and toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTunnelRelationReq implements FStruct {
	public QAsnQueryTunnelRelationReq()
	{
		// Both fields start at -1, and deserialize keeps that value when a received integer is
		// absent.
		userID = -1;
		iTunnelOID = -1;
	}

	public QAsnQueryTunnelRelationReq (QAsnQueryTunnelRelationReq arg)
	{
		userID = arg.userID;
		iTunnelOID = arg.iTunnelOID;
	}

	/** int */
	public int userID;

	/** int */
	public int iTunnelOID;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));

		// iTunnelOID follows userID, and deserialize reads them in this order, so swapping either
		// side assigns each value to the wrong field.
		enc.serializeInteger(BigInteger.valueOf(iTunnelOID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if(null != bi)
		        userID = bi.intValue();

		// bi is reused here, and a null result leaves iTunnelOID unchanged even though userID may
		// already have been set.
		bi = dec.deserializeInteger();
		if(null != bi)
		        iTunnelOID = bi.intValue();
		dec.finishedBy(seq_nr);
	}
	public void print(PrintStream os, int indent) {
		int i; os.println("{ -- SEQUENCE --");
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (i = 0; i < indent+2; i++) os.print(' ');
		os.print("iTunnelOID = ");
		os.print(iTunnelOID);
		os.println();
		for (i = 0; i < indent; i++) os.print(' ');
		os.print('}');
	}


	public void print(PrintStream os) { print(os,0); }

	/**
	 * The PrintStream is closed before conversion so the buffer holds all printed output, which is
	 * then turned into a String with the platform default charset.
	 */
	public String toString() {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return(baos.toString());
	}

}
