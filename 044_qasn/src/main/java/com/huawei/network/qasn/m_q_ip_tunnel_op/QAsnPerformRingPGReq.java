/*
 * Carries ringPGKey and three integer values as one encoded sequence. serialize and deserialize
 * walk the four fields in the same fixed order between the sequence start and finishedBy. The key
 * is decoded in place, and the integers keep their -1 defaults when the decoder returns no value.
 * print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPerformRingPGReq
	implements FStruct
{

	/**
	 * ringPGKey is created here because deserialize fills it in place. The integers start at -1
	 * and stay at -1 if decoding yields null for them.
	 */
	public QAsnPerformRingPGReq()
	{
		ringPGKey = new QAsnUniResID();
		iUserID = -1;
		switchCommand = -1;
		switchPosition = -1;
	}

	/**
	 * The key is copied through its own copy constructor, so the copy and arg do not share it. The
	 * integers are plain values. arg must not be null.
	 */
	public QAsnPerformRingPGReq(QAsnPerformRingPGReq arg)
	{
		ringPGKey = new QAsnUniResID(arg.ringPGKey);
		iUserID = arg.iUserID;
		switchCommand = arg.switchCommand;
		switchPosition = arg.switchPosition;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The field order here must match the order deserialize reads in. The handle returned by
		// serializeSequence closes the sequence in finishedBy.
		int seq_nr = enc.serializeSequence();
		ringPGKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		enc.serializeInteger(BigInteger.valueOf(switchCommand));
		enc.serializeInteger(BigInteger.valueOf(switchPosition));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		ringPGKey.deserialize(dec);
		// On a null result each integer keeps its previous value. For a non-null result,
		// BigInteger.intValue keeps only the low 32 bits.
		BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue)
		{
			iUserID = userIdValue.intValue();
		}
		BigInteger switchCommandValue = dec.deserializeInteger();
		if (null != switchCommandValue)
		{
			switchCommand = switchCommandValue.intValue();
		}
		BigInteger switchPositionValue = dec.deserializeInteger();
		if (null != switchPositionValue)
		{
			switchPosition = switchPositionValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field line except the last ends with a comma. The closing brace is indented by indent
	 * and printed without a newline, so the caller controls what follows.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("ringPGKey = ");
		ringPGKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("switchCommand = ");
		os.print(switchCommand);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("switchPosition = ");
		os.print(switchPosition);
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

	/**
	 * Captures print at indent 0 into a byte buffer and decodes it with the default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	public QAsnUniResID ringPGKey;
	public int iUserID;
	public int switchCommand;
	public int switchPosition;
}
