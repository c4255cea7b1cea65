/*
 * Encodes three fields, an integer userID, a QAsonOtnLspIDList and an integer lockStatus, as one
 * SEQUENCE in that fixed order. deserialize reads them back in the same order, so the two methods
 * have to change together. print writes the fields as indented text and toString returns that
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

public class QAsnLockLSPReq implements FStruct
{
	//members:

	public int                    userID	    = -1;
	public QAsonOtnLspIDList      lspList	    = new QAsonOtnLspIDList();
	/**
	 * Defaults to -1 and keeps that on a fresh request when the decoder yields no integer for it.
	 */
	public int                    lockStatus	    = -1;

	//public methods:

	public  QAsnLockLSPReq()
	{
	}

	public  QAsnLockLSPReq(QAsnLockLSPReq arg)
	{
		userID			= arg.userID;
		lspList			= new QAsonOtnLspIDList(arg.lspList);
		lockStatus		= arg.lockStatus;
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr_C00 = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)userID));
		lspList.serialize(enc);
		// Written after the list, so the decoder reaches it only after the list has been consumed.
		enc.serializeInteger(BigInteger.valueOf((long)lockStatus));
		enc.finishedBy(seq_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr_C00 = dec.deserializeSequence();
		BigInteger bi_C01 = dec.deserializeInteger();
		if(null != bi_C01)
			userID = bi_C01.intValue();
		lspList.deserialize(dec);
		// Checked apart from userID: a null here leaves lockStatus unchanged even when userID was
		// read.
		BigInteger bi_C02 = dec.deserializeInteger();
		if(null != bi_C02)
			lockStatus = bi_C02.intValue();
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
		os.print("lspList = ");
		lspList.print(os, indent + 2);
		// A comma follows the list because lockStatus is printed after it; only the last field
		// ends with a bare newline.
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("lockStatus = ");
		os.print(lockStatus);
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
