/*
 * Pairs a schedule name with an integer result and encodes them as a SEQUENCE of an octet string
 * followed by an integer. deserialize and print use that same order. AsniMAPScheduleOpRspList
 * holds instances of this type as its elements.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsniMAPScheduleOpRsp
	implements
		FStruct
{
	public byte[] scheduleName;
	public BigInteger result;

	public AsniMAPScheduleOpRsp()
	{
	}

	/**
	 * scheduleName is copied into a fresh array so the copy owns its bytes, and a null
	 * arg.scheduleName throws NullPointerException. result is shared, since BigInteger is
	 * immutable.
	 */
	public AsniMAPScheduleOpRsp(AsniMAPScheduleOpRsp arg)
	{
		scheduleName = new byte[arg.scheduleName.length];
		System.arraycopy(arg.scheduleName, 0, scheduleName, 0, arg.scheduleName.length);
		result = arg.result;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// sequence tag
		int seq_nr = enc.serializeSequence();

		// serialize component scheduleName
		enc.serializeOctetString(scheduleName);
		// serialize component result
		enc.serializeInteger(result);

		// finished sequence
		enc.finishedBy(seq_nr);
	}

	/**
	 * Replaces both fields with decoded values; finishedBy closes the sequence that
	 * deserializeSequence opened, matched by the number it returned.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		// sequence tag
		int seq_nr = dec.deserializeSequence();

		// deserialize component scheduleName
		scheduleName = dec.deserializeOctetString();
		// deserialize component result
		result = dec.deserializeInteger();

		// finished sequence
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output is '{ -- SEQUENCE --', then '  scheduleName = ...,' and '  result =
	 * ...', then '}' with no newline. result must be non-null.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("scheduleName = ");
		os.print(FStruFormat.convertToString(scheduleName));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		os.print(result.toString());
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
