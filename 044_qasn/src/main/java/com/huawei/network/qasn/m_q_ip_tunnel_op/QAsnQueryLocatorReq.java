/*
 * Encodes, decodes and prints a request carrying a user ID, a list of small integers and an
 * optional bestEffort value. Here iUserID is written first and the list second, and deserialize
 * reads them back in that same order. bestEffort travels under the implicit tag built from (2, 0),
 * and only when it is non-null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLocatorReq
	implements FStruct
{

	public QAsnQueryLocatorReq()
	{
		iUserID = -1;
		iNeIdLst = new QAsnTinyIntList();
		bestEffort = null;
	}

	public QAsnQueryLocatorReq(QAsnQueryLocatorReq arg)
	{
		// The defaults are set first and then overwritten from arg, so the copy starts from the
		// same state the no-argument constructor gives.
		iUserID = -1;
		iNeIdLst = new QAsnTinyIntList();
		bestEffort = null;
		iUserID = arg.iUserID;
		iNeIdLst = new QAsnTinyIntList(arg.iNeIdLst);
		if(arg.bestEffort != null)
			bestEffort = arg.bestEffort;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		iNeIdLst.serialize(enc);
		// When bestEffort is null nothing is written for it, so the encoding ends after the list.
		if(bestEffort != null)
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 0L));
			enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
            iUserID = bi.intValue();
		iNeIdLst.deserialize(dec);
		// Read only when isNextOptional returns false for tag (2, 0); the preset 0 stands if the
		// decoder returns a null integer.
		if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0L)))
		{
			bestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag((byte)2, 0L));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1)
				bestEffort = Integer.valueOf(bi1.intValue());
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields print at indent + 2 spaces and the closing brace at indent, with no trailing newline;
	 * with indent 0, field names start at column 2.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("iNeIdLst = ");
		iNeIdLst.print(os, indent + 2);
		os.println(',');
		if(bestEffort != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			os.print("bestEffort = ");
			os.print(bestEffort.toString());
			os.println();
		}
		for(int ii = 0; ii < indent; ii++)
			os.print(' ');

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

	/**
	 * These get their defaults in the constructors: -1, an empty list and null.
	 */
	public int iUserID;
	public QAsnTinyIntList iNeIdLst;
	public Integer bestEffort;
}
