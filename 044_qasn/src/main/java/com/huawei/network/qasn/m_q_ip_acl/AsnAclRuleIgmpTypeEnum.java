/*
 * Wraps one integer code for an IGMP message type and writes or reads it as an enumeration, with
 * named constants for the four codes.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclRuleIgmpTypeEnum
	implements FStruct
{
	/**
	 * Nothing limits value to 0 through 3; a fresh instance holds 0, the same as
	 * V1MEMBERSHIP_REPORT.
	 */
	public int value;

	public static final int V1MEMBERSHIP_REPORT  = 0;
	public static final int V2MEMBERSHIP_REPORT  = 1;
	public static final int LEAVE_GROUP          = 2;
	public static final int MEMBERSHIP_QUERY     = 3;

	public AsnAclRuleIgmpTypeEnum()
	{
	}

	public AsnAclRuleIgmpTypeEnum(int arg)
	{
		value = arg;
	}

	public AsnAclRuleIgmpTypeEnum(AsnAclRuleIgmpTypeEnum arg)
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
		// Prints just the number, so LEAVE_GROUP prints as 2 whatever the indent.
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
