/*
 * Encodes, decodes and prints a sequence of a required return-code integer, followed by two
 * optional byte strings under implicit tags 0 and 1, each skipped when null. The decoder reads the
 * fields in the order the encoder writes them, so a change on one side must be mirrored on the
 * other. print and toString give the same content as indented text.
 */
package com.huawei.network.qasn.m_q_ip_dmf;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUpdateDevIPRsp implements FStruct
{
	/**
	 * Required: always encoded untagged and printed through toString, so it must be non-null
	 * before serialize or print.
	 */
	public java.math.BigInteger iReturnCode;
	public byte[] strReserveID = null;
	public byte[] strErrInfo = null;

	public QAsnUpdateDevIPRsp()
	{}

	/**
	 * The return code is shared, which is harmless because BigInteger is immutable. Each byte
	 * array is copied into a fresh array, so the two objects never share a buffer.
	 */
	public QAsnUpdateDevIPRsp(QAsnUpdateDevIPRsp arg)
	{
		this.iReturnCode = arg.iReturnCode;
		if (null != arg.strReserveID)
		{
			this.strReserveID = new byte[arg.strReserveID.length];
			System.arraycopy(arg.strReserveID, 0, this.strReserveID, 0, arg.strReserveID.length);
		}
		if (null != arg.strErrInfo)
		{
			this.strErrInfo = new byte[arg.strErrInfo.length];
			System.arraycopy(arg.strErrInfo, 0, this.strErrInfo, 0, arg.strErrInfo.length);
		}
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Written first with no tag, so the decoder can read it before testing for any optional
		// field.
		enc.serializeInteger(this.iReturnCode);
		if (null != this.strReserveID)
		{
			enc.setNextImplicit(enc.buildTag((byte)2, 0));
			enc.serializeOctetString(this.strReserveID);
		}
		if (null != this.strErrInfo)
		{
			enc.setNextImplicit(enc.buildTag((byte)2, 1));
			enc.serializeOctetString(this.strErrInfo);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.iReturnCode = dec.deserializeInteger();
		// Tag numbers must match serialize: 0 for strReserveID and 1 for strErrInfo.
		if (false == dec.isNextOptional(dec.buildTag((byte)2, 0)))
		{
			dec.setNextImplicit(dec.buildTag((byte)2, 0));
			this.strReserveID = dec.deserializeOctetString();
		}
		if (false == dec.isNextOptional(dec.buildTag((byte)2, 1)))
		{
			dec.setNextImplicit(dec.buildTag((byte)2, 1));
			this.strErrInfo = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		// Field lines are indented by indent plus two spaces. Only strErrInfo, the last field,
		// ends without a comma.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii = ii + 1)
		{
			os.print(' ');
		}
		os.print("iReturnCode = ");
		os.print(this.iReturnCode.toString());
		os.println(',');
		if (null != this.strReserveID)
		{
			for (int ii = 0; ii < indent + 2; ii = ii + 1)
			{
				os.print(' ');
			}
			os.print("strReserveID = ");
			os.print(FStruFormat.convertToString(this.strReserveID));
			os.println(',');
		}
		if (null != this.strErrInfo)
		{
			for (int ii = 0; ii < indent + 2; ii = ii + 1)
			{
				os.print(' ');
			}
			os.print("strErrInfo = ");
			os.print(FStruFormat.convertToString(this.strErrInfo));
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
		// Collects the output of print in memory and returns it decoded with the platform default
		// charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
