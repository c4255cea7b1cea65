/*
 * Holds an integer userID and a QAsonOtnLspIDList and encodes them as one SEQUENCE through the
 * fstru codec, userID first. deserialize mirrors that order exactly, so reordering one method
 * without the other breaks round trips. print and toString render the same two fields as indented
 * text.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.qnmlasoncommon.QAsonOtnLspIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOtnLspNameReq implements FStruct
{
	//members:

	public int                    userID	    = -1;
	/**
	 * Assigned by both constructors, so it is non-null unless a caller replaces it; serialize and
	 * print call it without a check.
	 */
	public QAsonOtnLspIDList      lspIDList	    = new QAsonOtnLspIDList();

	//public methods:

	public  QAsnGetOtnLspNameReq()
	{
	}

	public  QAsnGetOtnLspNameReq(QAsnGetOtnLspNameReq arg)
	{
		userID			= arg.userID;
		lspIDList		= new QAsonOtnLspIDList(arg.lspIDList);
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr_C00 = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)userID));
		lspIDList.serialize(enc);
		enc.finishedBy(seq_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr_C00 = dec.deserializeSequence();
		// Reading into a BigInteger first lets a missing integer be detected: a null keeps userID
		// at its current value.
		BigInteger bi_C01 = dec.deserializeInteger();
		if(null != bi_C01)
			userID = bi_C01.intValue();
		lspIDList.deserialize(dec);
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
		os.print("lspIDList = ");
		lspIDList.print(os, indent + 2);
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
		// print writes into a PrintStream over an in-memory buffer; closing it flushes the text
		// before the buffer becomes a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
};
