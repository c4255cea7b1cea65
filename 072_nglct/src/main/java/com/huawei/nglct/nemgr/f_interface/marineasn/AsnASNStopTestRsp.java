/*
 * Wraps a single result list in a sequence so that it can be encoded, decoded and printed. All
 * three operations hand the real work to the list.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNStopTestRsp
	implements FStruct
{
	/**
	 * Created up front, so deserialize can fill it in place and print never finds it null.
	 */
	public AsnASNReturnList resultList = new AsnASNReturnList();

	public AsnASNStopTestRsp()
	{
	}

	public AsnASNStopTestRsp(AsnASNStopTestRsp arg)
	{
		// Builds a new list through the list's copy constructor, so the copy does not share the
		// list object.
		this.resultList = new AsnASNReturnList(arg.resultList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		resultList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		resultList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("resultList = ");
		resultList.print(os, indent + 2);
		// The nested print ends on its closing brace, so this println finishes the field line.
		os.println();

		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
