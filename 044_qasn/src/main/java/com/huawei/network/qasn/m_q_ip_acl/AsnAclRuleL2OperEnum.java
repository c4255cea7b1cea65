/*
 * Wraps one integer operator code and writes or reads it as an enumeration, with named constants
 * for the known codes.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleL2OperEnum
	implements FStruct
{
	/**
	 * Defaults to 0, which equals INVALID; no check ties value to the constants.
	 */
	public int value;

	public static final int INVALID    = 0;
	public static final int LT         = 1;
	public static final int EQ         = 2;
	public static final int GT         = 3;
	/**
	 * The codes jump from 3 to 5, so no constant is defined for 4.
	 */
	public static final int RANGE      = 5;

	public AsnAclRuleL2OperEnum()
	{
	}

	public AsnAclRuleL2OperEnum(int arg)
	{
		value = arg;
	}

	public AsnAclRuleL2OperEnum(AsnAclRuleL2OperEnum arg)
	{
		value = arg.value;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The int goes straight to the encoder, so a code outside the constants is written
		// unchanged.
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		value = dec.deserializeEnumeration();
	}

	public void print(PrintStream os, int indent)
	{
		// Prints the bare code, so RANGE prints as 5; indent is unused.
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
