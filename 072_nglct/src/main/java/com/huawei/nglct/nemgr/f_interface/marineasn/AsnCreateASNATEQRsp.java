/*
 * A response carrying a result status and a generated identifier in one sequence. result comes
 * first and generateID second, and serialize, deserialize and print all use that order.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateASNATEQRsp
	implements FStruct
{
	/**
	 * Never null after construction, so deserialize and print can call it without checking.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public BigInteger generateID;

	public AsnCreateASNATEQRsp()
	{
	}

	public AsnCreateASNATEQRsp(AsnCreateASNATEQRsp arg)
	{
		// result gets its own copy through its copy constructor. The immutable generateID is
		// shared.
		this.result = new AsnSingleReturn(arg.result);
		this.generateID = arg.generateID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		enc.serializeInteger(generateID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		generateID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("result = ");
		result.print(os, indent + 2);
		// A comma follows result because generateID comes after it. The last field gets only a
		// line break.
		os.println(',');

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("generateID = ");
		os.print(generateID.toString());
		os.println();

		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		// With indent 0, the output ends with "}" on its own line and no trailing newline.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
