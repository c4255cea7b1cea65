/*
 * Holds a direction as an int that is written and read as an ENUMERATED value. Six named codes run
 * from INBOUND = 1 to LNSGTS = 6.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosDirectionEnum implements FStruct
{
	public static final int INBOUND = 1;
	public static final int OUTBOUND = 2;
	public static final int BOTH = 3;
    public static final int UPSTREAM = 4;
    public static final int DOWNSTREAM = 5;
    public static final int LNSGTS = 6;
    
	/**
	 * Starts at 0 under the default constructor, which is none of the six codes. No method here
	 * checks the value against them.
	 */
	public int value;
	
	public AsnEmlQosDirectionEnum()
	{
	}
	
	public AsnEmlQosDirectionEnum(int arg)
	{
		value = arg;
	}

	public AsnEmlQosDirectionEnum(AsnEmlQosDirectionEnum arg)
	{
		value = arg.value;
	}

	/**
	 * Writes the raw int, with no tag override of its own; a parent that needs a context tag must
	 * set it first.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		enc.serializeEnumeration(value);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		value = dec.deserializeEnumeration();
	}

	/**
	 * Prints only the number and ignores indent, so a parent can put it directly after "name = ".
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
