/*
 * Represents a response with an optional QAsnErrInfoReturn result and a required
 * QAsonOtnLspNameList. The result is encoded only when non-null, under an implicit tag built from
 * (2, 0), and deserialize probes for that tag before reading it; the name list always follows.
 * print shows the result line only when it is present.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOtnLspNameRsp implements FStruct
{
	//members:

	public QAsnErrInfoReturn      result	    = null;
	public QAsonOtnLspNameList    lspNameList	    = new QAsonOtnLspNameList();

	//public methods:

	public  QAsnGetOtnLspNameRsp()
	{
	}

	public  QAsnGetOtnLspNameRsp(QAsnGetOtnLspNameRsp arg)
	{
		// A null result in the source stays null here instead of becoming an empty
		// QAsnErrInfoReturn.
		if(arg.result != null)
			result			= new QAsnErrInfoReturn(arg.result);
		lspNameList		= new QAsonOtnLspNameList(arg.lspNameList);
	}

	//FStruct methods:

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr_C00 = enc.serializeSequence();
		if(result != null)
		{
			// The implicit tag is set immediately before result.serialize so it applies to that
			// element; deserialize sets the same tag before reading.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			result.serialize(enc);
		}
		lspNameList.serialize(enc);
		enc.finishedBy(seq_nr_C00);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr_C00 = dec.deserializeSequence();
		// Only when isNextOptional reports false for the tag is a new result created and read;
		// otherwise result keeps its old value, null on a fresh response.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			result = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			result.deserialize(dec);
		}
		lspNameList.deserialize(dec);
		dec.finishedBy(seq_nr_C00);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if(result != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("result = ");
			result.print(os, indent + 2);
			os.println(',');
		}
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("lspNameList = ");
		lspNameList.print(os, indent + 2);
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
}
