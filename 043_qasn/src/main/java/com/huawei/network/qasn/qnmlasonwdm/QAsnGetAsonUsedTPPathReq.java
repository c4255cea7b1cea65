/*
 * Packs an integer userID and a QAsnPortIndexList into one SEQUENCE for the fstru codec, userID
 * first; serialize and deserialize must visit the two fields in the same order. print writes an
 * indented, comma-separated text form and toString returns it as a String.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAsonUsedTPPathReq implements FStruct
{
	//members:

	public int                    userID	    = -1;
	public QAsnPortIndexList      portList	    = new QAsnPortIndexList();

	//public methods:

	public  QAsnGetAsonUsedTPPathReq()
	{
	}

	public  QAsnGetAsonUsedTPPathReq(QAsnGetAsonUsedTPPathReq arg)
	{
		userID			= arg.userID;
		portList		= new QAsnPortIndexList(arg.portList);
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr_C00 = enc.serializeSequence();
		// Widening to long before BigInteger.valueOf keeps the sign, so the default -1 is encoded
		// as -1.
		enc.serializeInteger(BigInteger.valueOf((long)userID));
		portList.serialize(enc);
		enc.finishedBy(seq_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr_C00 = dec.deserializeSequence();
		BigInteger bi_C01 = dec.deserializeInteger();
		// If the decoder returns null, the previous userID stays in place instead of being
		// overwritten.
		if(null != bi_C01)
			userID = bi_C01.intValue();
		portList.deserialize(dec);
		dec.finishedBy(seq_nr_C00);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		// Fields are indented two spaces deeper than the caller's indent, and the closing brace
		// goes back to indent itself, so a nested structure lines up under its parent.
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("portList = ");
		portList.print(os, indent + 2);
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
