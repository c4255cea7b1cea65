/*
 * Carries an integer userID and a QAsnIntList as one SEQUENCE through the fstru Encoder and
 * Decoder, writing userID before the list and reading them back in that same order. print lays the
 * fields out as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAonWdmGetAllowedToDeactiveTrailReq implements FStruct
{
	//members:

	public int                    userID	    = -1;
	/**
	 * Assigned at construction, so serialize, deserialize and print call it without a null check
	 * unless a caller replaces it.
	 */
	public QAsnIntList            wdmTrailList  = new QAsnIntList();

	//public methods:

	public  QAonWdmGetAllowedToDeactiveTrailReq()
	{
	}

	public  QAonWdmGetAllowedToDeactiveTrailReq(QAonWdmGetAllowedToDeactiveTrailReq arg)
	{
		userID			= arg.userID;
		// The source list goes through QAsnIntList's copy constructor, so this request gets its
		// own list object rather than the source's.
		wdmTrailList		= new QAsnIntList(arg.wdmTrailList);
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr_C00 = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)userID));
		wdmTrailList.serialize(enc);
		enc.finishedBy(seq_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr_C00 = dec.deserializeSequence();
		BigInteger bi_C01 = dec.deserializeInteger();
		// A null from deserializeInteger leaves userID unchanged, for example still -1 on a new
		// request; intValue keeps only the low 32 bits of a larger value.
		if(null != bi_C01)
			userID = bi_C01.intValue();
		wdmTrailList.deserialize(dec);
		dec.finishedBy(seq_nr_C00);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("wdmTrailList = ");
		wdmTrailList.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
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
};
