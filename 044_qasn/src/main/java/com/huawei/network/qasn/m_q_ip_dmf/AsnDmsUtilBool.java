package com.huawei.network.qasn.m_q_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A yes/no flag sent as an ENUMERATED: 1 for true, 2 for false.
 */
public class AsnDmsUtilBool implements FStruct
{
	/**
	 * Not checked against 1 and 2; any int is encoded as given and defaults to 0.
	 */
	public int value;

	public AsnDmsUtilBool()
	{
	}

	public AsnDmsUtilBool(int arg)
	{
		value = arg;
	}

	public AsnDmsUtilBool(AsnDmsUtilBool arg)
	{
		value = arg.value;
	}

	/**
	 * Written bare, with no SEQUENCE around it, so it fits in a parent SEQUENCE as a single
	 * component.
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
	 * indent is ignored because the value fits on one line. The raw number is printed, not true or
	 * false.
	 */
	public void print(PrintStream os, int indent)
	{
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
