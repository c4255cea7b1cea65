/*
 * Holds a user ID and a QAsnIPFPMGetTlpInfoReqItemLst and codes them as one sequence, userID first
 * and the list second, in both serialize and deserialize. The list encodes and decodes itself
 * inside that sequence. print nests the list's text two spaces deeper than this struct's fields,
 * and toString returns the same text.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** struct QAsnIPFPMGetTlpInfoReq */
public class QAsnIPFPMGetTlpInfoReq implements FStruct
{
	/** userID */
	public int								userID					= -1;
	/** getTlpInfoReqItemList */
	public QAsnIPFPMGetTlpInfoReqItemLst	getTlpInfoReqItemList	= new QAsnIPFPMGetTlpInfoReqItemLst();

	/** creates new QAsnIPFPMGetTlpInfoReq */
	public QAsnIPFPMGetTlpInfoReq()
	{
	}

	/** Copy constructor. */
	public QAsnIPFPMGetTlpInfoReq(QAsnIPFPMGetTlpInfoReq arg)
	{
		userID = arg.userID;
		// A separate list object is built from arg's list through its copy constructor.
		getTlpInfoReqItemList = new QAsnIPFPMGetTlpInfoReqItemLst(arg.getTlpInfoReqItemList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The sequence token returned here must be the one passed to finishedBy, so that userID
		// and the list are bracketed together.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		getTlpInfoReqItemList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// A null decoded integer keeps userID unchanged (-1 on a new object); a value beyond
			// int range keeps only its low 32 bits.
			userID = bi.intValue();
		}
		// The list decodes its own elements inside this sequence before finishedBy ends it.
		getTlpInfoReqItemList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("getTlpInfoReqItemList = ");
		getTlpInfoReqItemList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		// Output from print goes into an in-memory buffer and is returned without a trailing
		// newline, decoded with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
