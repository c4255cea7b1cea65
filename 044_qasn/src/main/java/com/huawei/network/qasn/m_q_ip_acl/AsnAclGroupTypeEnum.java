/*
 * Wraps an int code and encodes it as an FStruct ENUMERATED value; the named constants cover 1 to
 * 8.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclGroupTypeEnum implements FStruct
{
	public final static int ACLBASIC = 1;
	public final static int ACLADV = 2;
	public final static int ACLIF = 3;
	public final static int ACLUSER = 4;
	public final static int ACLLINK = 5;
	public final static int ACLSIMPLE = 6;
	public final static int ACLETHFRAME = 7;
	public final static int ACLL2 = 8;
	public int value;

	/**
	 * With no argument, value keeps the int default of 0, which matches none of the constants.
	 */
	public AsnAclGroupTypeEnum()
	{
	}
	public AsnAclGroupTypeEnum(int arg)
	{
		value = arg;
	}
	public AsnAclGroupTypeEnum(AsnAclGroupTypeEnum arg)
	{
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// The decoded number is stored as it is; nothing here checks it against the range 1 to 8.
		value = dec.deserializeEnumeration();
	} 
	public void print(PrintStream os, int indent)
	{
		// Only the bare number is printed, so indent has no effect.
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
