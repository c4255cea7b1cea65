package com.huawei.nglct.webtrans.nce.pcepauth.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * PCEP认证信息
 */
public class AsnPcepAuthInfo implements FStruct
{
	public BigInteger peerIP;

	public BigInteger mask;

	public BigInteger authType;

	/**
	 * Raw octet string. Unlike the integer fields, it is copied into a new array by the copy
	 * constructor.
	 */
	public byte[] authKey;

	public AsnPcepAuthInfo()
	{

	}

	/**
	 * The copy constructor throws NullPointerException if arg.authKey is null; the other fields
	 * are shared because they are immutable.
	 */
	public AsnPcepAuthInfo(AsnPcepAuthInfo arg)
	{
		peerIP = arg.peerIP;
		mask = arg.mask;
		authType = arg.authType;
		authKey = new byte[arg.authKey.length];
		System.arraycopy(arg.authKey, 0, authKey, 0, arg.authKey.length);
	}

	/**
	 * The order peerIP, mask, authType, authKey must match deserialize.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(peerIP);
		enc.serializeInteger(mask);
		enc.serializeInteger(authType);
		enc.serializeOctetString(authKey);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		peerIP = dec.deserializeInteger();
		mask = dec.deserializeInteger();
		authType = dec.deserializeInteger();
		authKey = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("peerIP = ");
		// Printing needs every field set; a null BigInteger here throws a NullPointerException.
		os.print(peerIP.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("mask = ");
		os.print(mask.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("authType = ");
		os.print(authType.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("authKey = ");
		// The key bytes go out through FStruFormat, so toString output contains the key.
		os.print(FStruFormat.convertToString(authKey));
		os.println();
		for (ii = 0; ii < indent; ii++)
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
