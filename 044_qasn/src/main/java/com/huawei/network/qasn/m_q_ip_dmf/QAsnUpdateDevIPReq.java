/*
 * Encodes, decodes and prints a sequence with one required device ID integer, an optional user ID
 * integer and three optional byte strings. A field left null is skipped in every method. serialize
 * and deserialize walk the fields in the same fixed order. Each optional field has its own
 * implicit tag, numbered 0 to 3 in field order, so a change to one method must be made in the
 * other too. print turns the same fields into indented text, and toString captures that text as a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_dmf;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpdateDevIPReq implements FStruct
{
	/**
	 * Optional: when null it is neither encoded nor printed.
	 */
	public java.math.BigInteger iUserID = null;
	/**
	 * Required: serialize writes it with no tag, and print calls toString on it, so it must be set
	 * before either call.
	 */
	public java.math.BigInteger iDevID;
	public byte[] strDevIPAddr = null;
	public byte[] strDevMACAddr = null;
	public byte[] strDevOldIPAddr = null;

	public QAsnUpdateDevIPReq()
	{}

	/**
	 * Copy constructor. BigInteger values are immutable and can be shared, but each byte array is
	 * copied into a new array, so later changes to arg's buffers don't reach this copy. Null
	 * fields in arg stay null here.
	 */
	public QAsnUpdateDevIPReq(QAsnUpdateDevIPReq arg)
	{
		if (null != arg.iUserID)
		{
			this.iUserID = arg.iUserID;
		}
		this.iDevID = arg.iDevID;
		if (null != arg.strDevIPAddr)
		{
			this.strDevIPAddr = new byte[arg.strDevIPAddr.length];
			System.arraycopy(arg.strDevIPAddr, 0, this.strDevIPAddr, 0, arg.strDevIPAddr.length);
		}
		if (null != arg.strDevMACAddr)
		{
			this.strDevMACAddr = new byte[arg.strDevMACAddr.length];
			System.arraycopy(arg.strDevMACAddr, 0, this.strDevMACAddr, 0, arg.strDevMACAddr.length);
		}
		if (null != arg.strDevOldIPAddr)
		{
			this.strDevOldIPAddr = new byte[arg.strDevOldIPAddr.length];
			System.arraycopy(arg.strDevOldIPAddr, 0, this.strDevOldIPAddr, 0, arg.strDevOldIPAddr.length);
		}
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The number returned by serializeSequence is passed back to finishedBy to close this same
		// sequence after the last field.
		int seq_nr = enc.serializeSequence();
		if (null != this.iUserID)
		{
			// The implicit tag is set just before the value it applies to. The required iDevID
			// that follows is written without such a call.
			enc.setNextImplicit(enc.buildTag((byte)2, 0));
			enc.serializeInteger(this.iUserID);
		}

		enc.serializeInteger(this.iDevID);
		if (null != this.strDevIPAddr)
		{
			enc.setNextImplicit(enc.buildTag((byte)2, 1));
			enc.serializeOctetString(this.strDevIPAddr);
		}
		if (null != this.strDevMACAddr)
		{
			enc.setNextImplicit(enc.buildTag((byte)2, 2));
			enc.serializeOctetString(this.strDevMACAddr);
		}
		if (null != this.strDevOldIPAddr)
		{
			enc.setNextImplicit(enc.buildTag((byte)2, 3));
			enc.serializeOctetString(this.strDevOldIPAddr);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Each optional field is read only when isNextOptional reports false for its tag, and that
		// tag is set as implicit just before the decode. The checks must follow the encode order,
		// user ID first, then tags 1, 2 and 3.
		if (false == dec.isNextOptional(dec.buildTag((byte)2, 0)))
		{
			dec.setNextImplicit(dec.buildTag((byte)2, 0));
			this.iUserID = dec.deserializeInteger();
		}

		this.iDevID = dec.deserializeInteger();
		if (false == dec.isNextOptional(dec.buildTag((byte)2, 1)))
		{
			dec.setNextImplicit(dec.buildTag((byte)2, 1));
			this.strDevIPAddr = dec.deserializeOctetString();
		}
		if (false == dec.isNextOptional(dec.buildTag((byte)2, 2)))
		{
			dec.setNextImplicit(dec.buildTag((byte)2, 2));
			this.strDevMACAddr = dec.deserializeOctetString();
		}
		if (false == dec.isNextOptional(dec.buildTag((byte)2, 3)))
		{
			dec.setNextImplicit(dec.buildTag((byte)2, 3));
			this.strDevOldIPAddr = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		// The opening brace gets no indent of its own, since the caller has already placed it.
		// Fields are indented two spaces deeper than indent, and the closing brace is printed at
		// indent with no newline after it.
		os.println("{ -- SEQUENCE --");
		if (null != this.iUserID)
		{
			for (int ii = 0; ii < indent + 2; ii = ii + 1)
			{
				os.print(' ');
			}
			os.print("iUserID = ");
			os.print(this.iUserID.toString());
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii = ii + 1)
		{
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(this.iDevID.toString());
		os.println(',');
		if (null != this.strDevIPAddr)
		{
			for (int ii = 0; ii < indent + 2; ii = ii + 1)
			{
				os.print(' ');
			}
			os.print("strDevIPAddr = ");
			os.print(FStruFormat.convertToString(this.strDevIPAddr));
			os.println(',');
		}
		if (null != this.strDevMACAddr)
		{
			for (int ii = 0; ii < indent + 2; ii = ii + 1)
			{
				os.print(' ');
			}
			os.print("strDevMACAddr = ");
			os.print(FStruFormat.convertToString(this.strDevMACAddr));
			os.println(',');
		}
		if (null != this.strDevOldIPAddr)
		{
			for (int ii = 0; ii < indent + 2; ii = ii + 1)
			{
				os.print(' ');
			}
			os.print("strDevOldIPAddr = ");
			os.print(FStruFormat.convertToString(this.strDevOldIPAddr));
			os.println();
		}
		for (int ii = 0; ii < indent; ii = ii + 1)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		this.print(os, 0);
	}

	public java.lang.String toString()
	{
		// print writes into an in-memory buffer. Closing the stream flushes it before the bytes
		// are turned into a String with the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
