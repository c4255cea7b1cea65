/*
 * Encodes and decodes a request that carries a single user ID as a one-field sequence. print and
 * toString give a text form of that ID.
 */
package com.huawei.network.qasn.m_q_ip_view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDelOrphanSubnetReq implements FStruct
{
	/**
	 * null until it is set or decoded; serialize passes the value to the encoder unchanged.
	 */
	public BigInteger iUserID;

	public AsnDelOrphanSubnetReq(){
		iUserID = null;
	}

	public AsnDelOrphanSubnetReq(AsnDelOrphanSubnetReq arg){
		// Shares the BigInteger reference, which is safe because BigInteger is immutable.
		iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iUserID);

		enc.finishedBy(seq_nr);
	}
 
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		iUserID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for(ii=0; ii<(indent+2); ii++){os.print(' ');}
		os.print("iUserID");
		os.print(" = ");
		// Needs iUserID to be set, because a null value throws NullPointerException here.
		os.print(iUserID.toString());
		os.println();
		for(ii=0; ii<indent; ii++){os.print(' ');}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		ps.close();
		return baos.toString();
	}

}
