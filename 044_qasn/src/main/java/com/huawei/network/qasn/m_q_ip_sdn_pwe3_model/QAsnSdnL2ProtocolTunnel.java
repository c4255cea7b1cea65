/*
 * Describes one tunnel entry: a mandatory octet string and integer, plus an optional integer mask.
 * The mask is encoded only when non-null, under the implicit tag built from (2, 0). deserialize
 * reads the fields in the same order. print renders them as indented text, and toString captures
 * that text through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnL2ProtocolTunnel implements FStruct
{
	public byte [] protocol;	
	public int action;	
	public Integer poOperMask;	//optional

	public QAsnSdnL2ProtocolTunnel()
	{
		action = (int)(-1);
		poOperMask = null;
	}

	/**
	 * Copies the protocol bytes so the copy owns its own array, which requires arg.protocol to be
	 * non-null; the Integer mask is immutable, so sharing its reference is enough.
	 */
	public QAsnSdnL2ProtocolTunnel(QAsnSdnL2ProtocolTunnel arg)
	{
		protocol = new byte [arg.protocol.length];
		System.arraycopy(arg.protocol, 0, protocol, 0, arg.protocol.length);
		action = arg.action;
		if (arg.poOperMask != null)
		{
			poOperMask = arg.poOperMask;
		}
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(protocol);	//mandatory
		enc.serializeInteger(BigInteger.valueOf(action));	//mandatory
		if (poOperMask != null)	//optional
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		protocol = dec.deserializeOctetString();
		BigInteger bi;
		// A missing integer leaves action at its prior value, which is -1 on a fresh object; a
		// decoded 4294967297 (2^32 + 1) becomes 1, because intValue keeps only the low 32 bits.
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			action = (int)bi.intValue();
		}
		// The mask is read only when isNextOptional returns false for tag (2, 0); otherwise it
		// keeps its value, null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Pre-set to 0 so a mask that is present but yields no integer still reads as present
			// with value 0.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1;
			bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				poOperMask = (Integer)bi1.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("protocol = ");	//protocol
		os.print(FStruFormat.convertToString(protocol));	//protocol
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("action = ");	//action
		os.print(action);	//action
		os.println(',');
		if (poOperMask != null)	//optional
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println();
		}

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
