/*
 * Wraps a port type as a plain int, encodes it as an enumeration, decodes it back, or prints the
 * bare number. The named constants cover 0 through 5. Neither the constructors nor deserialize
 * check value against them, so any int passes through unchanged.
 */
package com.huawei.network.qasn.m_q_ip_vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnPortTypeEnum implements FStruct
{
	public final static int INVALID=0;
	public final static int TRUNK=1;
	public final static int ACCESS=2;
	public final static int HYBRID=3;
	public final static int FABRIC=4;
	public final static int QINQ=5;
	
	/**
	 * elements
	 */
	public int value;

	/**
	 * constructor with no values
	 */
	public AsnPortTypeEnum() {}
	/**
	 * constructor with values
	 */
	public AsnPortTypeEnum(int arg)
	{
		value = arg;
	}
	/**
	 * copy constructor
	 */
	public AsnPortTypeEnum(AsnPortTypeEnum arg)
	{
		value = arg.value;
	}
		
	/**
	 * serialization
	 */
	public void serialize (Encoder enc) throws FStruException
	{
		enc.serializeEnumeration(value);
	}
	/**
	 * deserialization
	 */
	public void deserialize (Decoder dec) throws FStruException
	{
		value = dec.deserializeEnumeration();
	}
	/**
	 * printing
	 */
	public void print(PrintStream os, int indent)
	{
		// indent is ignored: only the number is printed, for example 2 for ACCESS, with no braces
		// or newline.
		os.print(value);
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	public String toString ()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);
		ps.close();
		
		return baos.toString();
	}
	
}
