/*
 * Wraps a single int that is written and read as an ENUMERATED value. Two named constants give its
 * meanings, SYSTEMDEFINE = 1 and USERDEFINE = 2.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosDefineTypeEnum implements FStruct
{
	public static final int	SYSTEMDEFINE = 1;
	public static final int USERDEFINE = 2;
	
	/**
	 * The default constructor leaves this at 0, which matches neither constant. serialize writes
	 * whatever int is stored, without a range check.
	 */
	public int value;
	
	public AsnEmlQosDefineTypeEnum()
	{
	}
	
	public AsnEmlQosDefineTypeEnum(int arg)
	{
		value = arg;
	}

	public AsnEmlQosDefineTypeEnum(AsnEmlQosDefineTypeEnum arg)
	{
		value = arg.value;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		value = dec.deserializeEnumeration();
	}

	/**
	 * Prints only the number, and ignores indent because the output fits on one line.
	 */
	public void print(PrintStream os, int indent) {
		os.print(value);
	}

	public void print(PrintStream os)
	{
		this.print(os, 0);
	}	
	
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}	
}
