/*
 * Holds one record made of a policy index, three integers, four byte strings, a coloration mode,
 * three optional remark blocks and an optional integer, and converts it to and from the FStru
 * encoding or to indented text. serialize writes the fields in declaration order inside one
 * sequence, with the optional members tagged (2, 0) to (2, 4). deserialize must read them back in
 * exactly that order, so the two methods change together. The remark blocks are QAsnQosCarRemark
 * objects, which follow the same serialize/deserialize/print pattern one level down.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosCar implements FStruct
{
	/**
	 * Optional: null leaves it out of both the encoding and the print, and deserialize creates it
	 * only when tag (2, 0) is found.
	 */
	public QAsnQosPolicyIndex carName = null;

	public int iCosType = -1;

	public int iBWLimit = -1;
	public int iAccept = -1;
	/**
	 * These four byte arrays are mandatory in the encoding and have no default; the copy
	 * constructor reads their length, so all four must be set before copying.
	 */
	public byte iCIR[];
	public byte iPIR[];
	public byte iCBS[];
	public byte iPBS[];

	public int iColorationMode = -1;

	/**
	 * Each remark block is optional and has its own tag: green (2, 1), yellow (2, 2), red (2, 3).
	 */
	public QAsnQosCarRemark greenPacket = null;
	public QAsnQosCarRemark yellowPacket = null;
	public QAsnQosCarRemark redPacket = null;

	/**
	 * Boxed so that null can mark it absent; it is encoded last, under tag (2, 4).
	 */
	public Integer iOperMap = null;

	public QAsnQosCar()
	{
	}

	/**
	 * Builds new policy index and remark objects through their copy constructors and clones the
	 * four byte arrays; optional members that are null in arg stay null here.
	 */
	public QAsnQosCar(QAsnQosCar arg)
	{
		if (arg.carName != null)
		{
			this.carName = new QAsnQosPolicyIndex(arg.carName);
		}
		this.iCosType = arg.iCosType;
		this.iBWLimit = arg.iBWLimit;
		this.iAccept = arg.iAccept;
		this.iCIR = new byte[arg.iCIR.length];
		System.arraycopy(arg.iCIR, 0, this.iCIR, 0, arg.iCIR.length);
		this.iPIR = new byte[arg.iPIR.length];
		System.arraycopy(arg.iPIR, 0, this.iPIR, 0, arg.iPIR.length);
		this.iCBS = new byte[arg.iCBS.length];
		System.arraycopy(arg.iCBS, 0, this.iCBS, 0, arg.iCBS.length);
		this.iPBS = new byte[arg.iPBS.length];
		System.arraycopy(arg.iPBS, 0, this.iPBS, 0, arg.iPBS.length);
		this.iColorationMode = arg.iColorationMode;
		if (arg.greenPacket != null)
		{
			this.greenPacket = new QAsnQosCarRemark(arg.greenPacket);
		}
		if (arg.yellowPacket != null)
		{
			this.yellowPacket = new QAsnQosCarRemark(arg.yellowPacket);
		}
		if (arg.redPacket != null)
		{
			this.redPacket = new QAsnQosCarRemark(arg.redPacket);
		}
		if (arg.iOperMap != null)
		{
			this.iOperMap = arg.iOperMap;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies the open sequence and must be passed to finishedBy at the
		// end to close it.
		int seq_nr = enc.serializeSequence();
		if (carName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)0));
			carName.serialize(enc);
		}
		enc.serializeInteger(BigInteger.valueOf(iCosType));
		enc.serializeInteger(BigInteger.valueOf(iBWLimit));
		enc.serializeInteger(BigInteger.valueOf(iAccept));
		enc.serializeOctetString(iCIR);
		enc.serializeOctetString(iPIR);
		enc.serializeOctetString(iCBS);
		enc.serializeOctetString(iPBS);
		enc.serializeInteger(BigInteger.valueOf(iColorationMode));
		if (greenPacket != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)1));
			greenPacket.serialize(enc);
		}
		if (yellowPacket != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)2));
			yellowPacket.serialize(enc);
		}
		if (redPacket != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)3));
			redPacket.serialize(enc);
		}
		if (iOperMap != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2,
				(byte)4));
			enc.serializeInteger(BigInteger.valueOf(iOperMap.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A false result from isNextOptional for tag (2, 0) is taken to mean the index is present;
		// otherwise carName keeps its current value, so a reused object is not reset to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)0)))
		{
			carName = new QAsnQosPolicyIndex();
			dec.setNextImplicit(Decoder.buildTag(2, (byte)0));
			carName.deserialize(dec);
		}
		// A null integer leaves the field at its current value (-1 on a fresh object); otherwise
		// intValue keeps only the low 32 bits, e.g. a decoded 4294967301 (2^32 + 5) becomes 5.
		BigInteger cosType = dec.deserializeInteger();
		if (null != cosType)
		{
			iCosType = cosType.intValue();
		}
		BigInteger bwLimit = dec.deserializeInteger();
		if (null != bwLimit)
		{
			iBWLimit = bwLimit.intValue();
		}
		BigInteger accept = dec.deserializeInteger();
		if (null != accept)
		{
			iAccept = accept.intValue();
		}
		iCIR = dec.deserializeOctetString();
		iPIR = dec.deserializeOctetString();
		iCBS = dec.deserializeOctetString();
		iPBS = dec.deserializeOctetString();
		BigInteger colorationMode = dec.deserializeInteger();
		if (null != colorationMode)
		{
			iColorationMode = colorationMode.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)1)))
		{
			greenPacket = new QAsnQosCarRemark();
			dec.setNextImplicit(Decoder.buildTag(2, (byte)1));
			greenPacket.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)2)))
		{
			yellowPacket = new QAsnQosCarRemark();
			dec.setNextImplicit(Decoder.buildTag(2, (byte)2));
			yellowPacket.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)3)))
		{
			redPacket = new QAsnQosCarRemark();
			dec.setNextImplicit(Decoder.buildTag(2, (byte)3));
			redPacket.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, (byte)4)))
		{
			// Pre-set to 0 so that a present element whose integer decodes to null still reads as
			// 0 and not as absent.
			iOperMap = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (byte)4));
			BigInteger operMap = dec.deserializeInteger();
			if (null != operMap)
			{
				iOperMap = operMap.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes one field per line at indent + 2 spaces and the closing brace at indent with no
	 * newline, so a parent can append ','; with indent 0, fields start at column 2 and '}' at
	 * column 0.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (carName != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("carName = ");
			carName.print(os, indent + 2);
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iCosType = ");
		os.print(iCosType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iBWLimit = ");
		os.print(iBWLimit);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iAccept = ");
		os.print(iAccept);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iCIR = ");
		os.print(FStruFormat.convertToString(iCIR));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iPIR = ");
		os.print(FStruFormat.convertToString(iPIR));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iCBS = ");
		os.print(FStruFormat.convertToString(iCBS));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iPBS = ");
		os.print(FStruFormat.convertToString(iPBS));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iColorationMode = ");
		os.print(iColorationMode);
		os.println(',');
		if (greenPacket != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("greenPacket = ");
			greenPacket.print(os, indent + 2);
			os.println(',');
		}
		if (yellowPacket != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("yellowPacket = ");
			yellowPacket.print(os, indent + 2);
			os.println(',');
		}
		if (redPacket != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("redPacket = ");
			redPacket.print(os, indent + 2);
			os.println(',');
		}
		// Only this last field ends with a bare newline; when iOperMap is null, the line before it
		// keeps its trailing comma.
		if (iOperMap != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("iOperMap = ");
			os.print(iOperMap.toString());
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

	@Override
	public String toString()
	{
		// Collects print's output in memory; ByteArrayOutputStream.toString decodes it with the
		// platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
