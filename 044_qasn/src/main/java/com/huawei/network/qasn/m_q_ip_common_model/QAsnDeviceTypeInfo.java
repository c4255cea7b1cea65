/*
 * Describes one device: an integer ID and three byte strings for type, name and OS version. It
 * encodes them as a sequence and decodes them in the same order, ID first, then type, name and
 * version, and prints them as indented text. All three byte strings start null, so they must be
 * set or decoded before copying.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 设备类型信息
 */
public class QAsnDeviceTypeInfo implements FStruct
{
	/* 网元ID */
	public int neID = -1;

	/* 网元类型 */
	public byte[] neType;

	/* 网元名称 */
	public byte[] neName;

	/* 网元OS版本 */
	public byte[] neOsVersion;

	public QAsnDeviceTypeInfo()
	{
	}

	/**
	 * Gives each of the three byte arrays a fresh copy, so arg.neType, arg.neName and
	 * arg.neOsVersion must all be non-null or a NullPointerException is thrown.
	 */
	public QAsnDeviceTypeInfo(QAsnDeviceTypeInfo arg)
	{
		neID = arg.neID;
		neType = new byte[arg.neType.length];
		System.arraycopy(arg.neType, 0, neType, 0, arg.neType.length);
		neName = new byte[arg.neName.length];
		System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
		neOsVersion = new byte[arg.neOsVersion.length];
		System.arraycopy(arg.neOsVersion, 0, neOsVersion, 0, arg.neOsVersion.length);
	}

	/**
	 * The order ID, type, name, version here is the encoded layout and must match deserialize one
	 * for one.
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		enc.serializeOctetString(neType);
		enc.serializeOctetString(neName);
		enc.serializeOctetString(neOsVersion);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		// A null integer keeps neID as it was, -1 on a new object; for example a decoded 2^32 + 5
		// becomes 5 through intValue.
		if (null != bi)
		{
			neID = bi.intValue();
		}
		// Byte strings are replaced outright with what the decoder returns, with no null check, so
		// a missing string leaves the field as the decoder gives it.
		neType = dec.deserializeOctetString();
		neName = dec.deserializeOctetString();
		neOsVersion = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("neType = ");
		os.print(FStruFormat.convertToString(neType));
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("neName = ");
		os.print(FStruFormat.convertToString(neName));
		os.println(',');
		for (ii=0; ii < indent+2; ii++)
		{
			os.print(' ');
		}
		os.print("neOsVersion = ");
		os.print(FStruFormat.convertToString(neOsVersion));
		// The last member ends with a newline and no comma, so with indent 0 the dump ends "
		// neOsVersion = ...", then "}".
		os.println();
		for (ii=0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os,  0);
	}

	public String toString()
	{
		// print goes to an in-memory buffer and the text is decoded with the platform default
		// charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
