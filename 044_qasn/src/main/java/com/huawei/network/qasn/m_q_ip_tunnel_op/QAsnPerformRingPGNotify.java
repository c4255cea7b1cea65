/*
 * Carries ringPGKey, two integer codes and east and west port keys as one encoded sequence.
 * serialize writes the five fields in a fixed order between serializeSequence and finishedBy, and
 * deserialize reads them back in that same order. The nested keys are decoded in place, so they
 * must already exist, and the constructors make sure they do. print and toString render the same
 * fields as indented text.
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

public class QAsnPerformRingPGNotify
	implements FStruct
{

	/**
	 * The three keys are created here because deserialize fills them in place rather than
	 * replacing them. The integer codes start at -1 and keep that value if the decoder yields no
	 * integer for them.
	 */
	public QAsnPerformRingPGNotify()
	{
		ringPGKey = new QAsnUniResID();
		iProtectionType = -1;
		iSwitchReason = -1;
		eastPortKey = new QAsnUniResID();
		westPortKey = new QAsnUniResID();
	}

	/**
	 * Each key is rebuilt through its own copy constructor, so the new object does not share key
	 * objects with arg. arg must not be null.
	 */
	public QAsnPerformRingPGNotify(QAsnPerformRingPGNotify arg)
	{
		ringPGKey = new QAsnUniResID(arg.ringPGKey);
		iProtectionType = arg.iProtectionType;
		iSwitchReason = arg.iSwitchReason;
		eastPortKey = new QAsnUniResID(arg.eastPortKey);
		westPortKey = new QAsnUniResID(arg.westPortKey);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The handle from serializeSequence must be handed to finishedBy after the last field. The
		// write order must match the read order in deserialize, or a round trip puts values into
		// the wrong fields.
		int seq_nr = enc.serializeSequence();
		ringPGKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iProtectionType));
		enc.serializeInteger(BigInteger.valueOf(iSwitchReason));
		eastPortKey.serialize(enc);
		westPortKey.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		ringPGKey.deserialize(dec);
		// If the decoder returns null, the field keeps its current value, which is -1 after the
		// default constructor. intValue keeps only the low 32 bits, so a decoded 4294967301
		// becomes 5.
		BigInteger protectionTypeValue = dec.deserializeInteger();
		if (null != protectionTypeValue)
		{
			iProtectionType = protectionTypeValue.intValue();
		}
		BigInteger switchReasonValue = dec.deserializeInteger();
		if (null != switchReasonValue)
		{
			iSwitchReason = switchReasonValue.intValue();
		}
		eastPortKey.deserialize(dec);
		westPortKey.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, the output opens with "{ -- SEQUENCE --", puts each field on its own line
	 * indented by 2 spaces, and ends with a closing brace that has no trailing newline. Nested
	 * keys are printed at indent + 2.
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
		os.print("iProtectionType = ");
		os.print(iProtectionType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iSwitchReason = ");
		os.print(iSwitchReason);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("eastPortKey = ");
		eastPortKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("westPortKey = ");
		westPortKey.print(os, indent + 2);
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
	 * Renders print at indent 0 into memory and returns it as a String, using the platform default
	 * charset both to write and to read the bytes.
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
	public int iProtectionType;
	public int iSwitchReason;
	public QAsnUniResID eastPortKey;
	public QAsnUniResID westPortKey;
}
