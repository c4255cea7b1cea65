/*
 * Wraps an int code, with named constants INBOUND (1) and OUTBOUND (2), and encodes it as an
 * FStruct ENUMERATED value.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclIORedirectEnum implements FStruct
{
	public final static int INBOUND = 1;
	public final static int OUTBOUND = 2;
	public int value;

	/**
	 * value starts at 0 here, which is neither INBOUND nor OUTBOUND.
	 */
	public AsnAclIORedirectEnum()
	{
	}
	public AsnAclIORedirectEnum(int arg)
	{
		value = arg;
	}
	public AsnAclIORedirectEnum(AsnAclIORedirectEnum arg)
	{
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// Any decoded number is kept as read, including values other than 1 or 2.
		value = dec.deserializeEnumeration();
	} 
	public void print(PrintStream os, int indent)
	{
		// indent is unused because only the number is printed.
		os.print(value);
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
