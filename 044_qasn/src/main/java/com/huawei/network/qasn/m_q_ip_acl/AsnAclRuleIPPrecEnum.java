/*
 * Wraps one integer code for a rule's IP precedence and writes or reads it as an enumeration, with
 * named constants for the known codes.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleIPPrecEnum
	implements FStruct
{
	/**
	 * Not checked against the constants; a no-argument instance holds 0, which equals ROUTINE, not
	 * INVALID.
	 */
	public int value;

	public static final int ROUTINE         = 0;
	public static final int PRIORITY        = 1;
	public static final int IMMEDIATE       = 2;
	public static final int FLASH           = 3;
	public static final int FLASH_OVERRIDE  = 4;
	public static final int CRITICAL        = 5;
	public static final int INTERNET        = 6;
	public static final int NETWORK         = 7;
	/**
	 * This is 255, outside the 0 to 7 range of the other constants.
	 */
	public static final int INVALID         = 0xFF;

	public AsnAclRuleIPPrecEnum()
	{
	}

	public AsnAclRuleIPPrecEnum(int arg)
	{
		value = arg;
	}

	public AsnAclRuleIPPrecEnum(AsnAclRuleIPPrecEnum arg)
	{
		value = arg.value;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		value = dec.deserializeEnumeration();
	}

	public void print(PrintStream os, int indent)
	{
		// Prints the bare number, so PRIORITY prints as 1; indent is ignored.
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
