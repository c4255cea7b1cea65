/*
 * A request carrying a user identifier and a nested list, written as one sequence with userID
 * first and the list second. serialize, deserialize and print all follow that same order.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateASNATEQReq
	implements FStruct
{
	public BigInteger userID;
	/**
	 * Created up front, so deserialize decodes into this existing instance instead of making a new
	 * one.
	 */
	public AsnASNATEQList asnATEQList = new AsnASNATEQList();

	public AsnCreateASNATEQReq()
	{
	}

	public AsnCreateASNATEQReq(AsnCreateASNATEQReq arg)
	{
		this.userID = arg.userID;
		// The new list is built from the argument's list, so the two requests do not share one
		// list object.
		this.asnATEQList = new AsnASNATEQList(arg.asnATEQList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		asnATEQList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		asnATEQList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		// The list prints its own braces at indent + 2. The println afterwards ends the field line
		// before the outer closing brace.
		os.print("asnATEQList = ");
		asnATEQList.print(os, indent + 2);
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
