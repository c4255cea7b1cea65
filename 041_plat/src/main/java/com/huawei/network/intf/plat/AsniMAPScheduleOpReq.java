/*
 * Carries a user-info byte array and a schedule name list, encoded as a two-component SEQUENCE.
 * The list encodes, decodes and prints itself, so this class only places it between the sequence
 * start and finishedBy, after userInfo.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsniMAPScheduleOpReq
	implements
		FStruct
{
	public byte[] userInfo;
	/**
	 * Built at construction because deserialize decodes into this existing instance rather than
	 * assigning a new list.
	 */
	public AsniMAPScheduleStrList scheduleNameList = new AsniMAPScheduleStrList();

	public AsniMAPScheduleOpReq()
	{
	}

	/**
	 * Copies userInfo into a fresh array, so arg.userInfo must be non-null, and builds a separate
	 * list through the list's own copy constructor.
	 */
	public AsniMAPScheduleOpReq(AsniMAPScheduleOpReq arg)
	{
		userInfo = new byte[arg.userInfo.length];
		System.arraycopy(arg.userInfo, 0, userInfo, 0, arg.userInfo.length);
		scheduleNameList = new AsniMAPScheduleStrList(arg.scheduleNameList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// sequence tag
		int seq_nr = enc.serializeSequence();

		// serialize component userInfo
		enc.serializeOctetString(userInfo);
		// serialize component scheduleNameList
		scheduleNameList.serialize(enc);

		// finished sequence
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		// sequence tag
		int seq_nr = dec.deserializeSequence();

		// deserialize component userInfo
		userInfo = dec.deserializeOctetString();
		// deserialize component scheduleNameList
		scheduleNameList.deserialize(dec);

		// finished sequence
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userInfo = ");
		os.print(FStruFormat.convertToString(userInfo));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("scheduleNameList = ");
		// The list prints its own braces; indent + 2 aligns its closing brace with the field
		// names.
		scheduleNameList.print(os, indent + 2);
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
