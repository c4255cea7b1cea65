/*
 * Request made of a QAsnIntList of ids and a BigInteger type, encoded as a sequence with the list
 * first and type second. This order is the reverse of the other requests in this package, so
 * serialize and deserialize must keep it in step. print shows the list nested two spaces deeper,
 * followed by type.
 */
package com.huawei.network.qasn.m_q_nmleth;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSynAllETHTrailInfoReq implements FStruct
{
	public QAsnIntList emsIDList;

	public BigInteger type;

	public QAsnSynAllETHTrailInfoReq()
	{
		emsIDList = new QAsnIntList();
		// type starts null, and serialize passes it to the encoder as is, so callers set it before
		// encoding.
		type = null;
	}

	public QAsnSynAllETHTrailInfoReq(QAsnSynAllETHTrailInfoReq arg)
	{
		// The id list is rebuilt from arg's, while type is the same BigInteger reference;
		// BigInteger is immutable, so sharing it has no side effects.
		emsIDList = new QAsnIntList(arg.emsIDList);
		type = arg.type;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		emsIDList.serialize(enc);
		enc.serializeInteger(type);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decoding fills the existing emsIDList in place before reading type, in the same order
		// serialize writes them.
		emsIDList.deserialize(dec);
		type = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("emsIDList = ");
		emsIDList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("type = ");
		os.print(type.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++)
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
