/*
 * Wraps a single task identifier as a one-component SEQUENCE, with a copy constructor, a text dump
 * and toString built on that dump.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsniMAPScheduleQueryReq
	implements
		FStruct
{
	/**
	 * The only field; it must be non-null before print, which calls its toString.
	 */
	public BigInteger taskID;

	public AsniMAPScheduleQueryReq()
	{
	}

	public AsniMAPScheduleQueryReq(AsniMAPScheduleQueryReq arg)
	{
		taskID = arg.taskID;
	}

	/**
	 * The number from serializeSequence goes to finishedBy so the encoder closes the sequence it
	 * just opened.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		// sequence tag
		int seq_nr = enc.serializeSequence();

		// serialize component taskID
		enc.serializeInteger(taskID);

		// finished sequence
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// sequence tag
		int seq_nr = dec.deserializeSequence();

		// deserialize component taskID
		taskID = dec.deserializeInteger();

		// finished sequence
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0 the output is '{ -- SEQUENCE --', a line '  taskID = <value>' without a comma
	 * because it is the only field, then '}' with no newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("taskID = ");
		os.print(taskID.toString());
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
