/*
 * Carries a response made of an integer result and a QAsonTPPathList, encoded as one SEQUENCE with
 * result ahead of the list. deserialize reads the two fields in that order and closes the SEQUENCE
 * with finishedBy, while print and toString show the same content as indented text.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAsonUsedTPPathRsp implements FStruct
{
	//members:

	public int                                                 result	    = -1;
	public QAsonTPPathList                                     tpPathList	    = new QAsonTPPathList();

	//public methods:

	public  QAsnGetAsonUsedTPPathRsp()
	{
	}

	public  QAsnGetAsonUsedTPPathRsp(QAsnGetAsonUsedTPPathRsp arg)
	{
		result			= arg.result;
		tpPathList		= new QAsonTPPathList(arg.tpPathList);
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The number returned by serializeSequence is handed to finishedBy after both fields,
		// marking where this SEQUENCE ends.
		int seq_nr_C00 = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long)result));
		tpPathList.serialize(enc);
		enc.finishedBy(seq_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr_C00 = dec.deserializeSequence();
		BigInteger bi_C01 = dec.deserializeInteger();
		if(null != bi_C01)
			result = bi_C01.intValue();
		tpPathList.deserialize(dec);
		dec.finishedBy(seq_nr_C00);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("result = ");
		os.print(result);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("tpPathList = ");
		// The list prints at indent + 2, so its own closing brace lines up with the field name
		// above it.
		tpPathList.print(os, indent + 2);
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
