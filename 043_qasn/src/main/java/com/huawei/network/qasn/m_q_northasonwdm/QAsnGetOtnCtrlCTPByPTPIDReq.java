/*
 * A request combining an int userID and a QAsnPortIndex, encoded as a sequence with the integer
 * first and the port index's own encoding after it, and printed as indented text.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOtnCtrlCTPByPTPIDReq implements FStruct
{
	public int userID = -1;
	/**
	 * portIndex is allocated at construction and decoded in place, so it is non-null on a new
	 * instance.
	 */
	public QAsnPortIndex portIndex = new QAsnPortIndex();

	public QAsnGetOtnCtrlCTPByPTPIDReq()
	{
		return;
	}

	public QAsnGetOtnCtrlCTPByPTPIDReq(QAsnGetOtnCtrlCTPByPTPIDReq arg)
	{
		userID = arg.userID;
		// portIndex is copied through QAsnPortIndex's copy constructor, so the two instances don't
		// share it.
		portIndex = new QAsnPortIndex(arg.portIndex);
		return;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		portIndex.serialize(enc);
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A null integer leaves userID at its current value, which is -1 on a fresh instance.
		// Otherwise only the low 32 bits are kept, so 2^32 + 3 gives 3.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID = bi.intValue();
		}
		portIndex.deserialize(dec);
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
		return;
	}

	public void print(PrintStream os)
	{
		print(os, 0);
		return;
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
