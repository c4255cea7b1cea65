/*
 * A request with two integer identifiers, userID and buID, plus a nested AsnASNBUAddAmpList, all
 * encoded as one sequence in that order. deserialize reads the fields back in the same order, and
 * print lists them the same way.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateASNBUAddAmpReq
	implements FStruct
{
	public BigInteger userID;
	public BigInteger buID;
	/**
	 * Created up front, so deserialize can fill it in place and print never finds it null.
	 */
	public AsnASNBUAddAmpList asnBUAddAmpList = new AsnASNBUAddAmpList();

	public AsnCreateASNBUAddAmpReq()
	{
	}

	public AsnCreateASNBUAddAmpReq(AsnCreateASNBUAddAmpReq arg)
	{
		this.userID = arg.userID;
		this.buID = arg.buID;
		// The identifiers are shared immutable BigInteger references. The list is rebuilt through
		// its own copy constructor.
		this.asnBUAddAmpList = new AsnASNBUAddAmpList(arg.asnBUAddAmpList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(buID);
		asnBUAddAmpList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/**
	 * The decoder consumes fields by position, so this order must stay identical to the order in
	 * serialize.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		buID = dec.deserializeInteger();
		asnBUAddAmpList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * The header is printed without leading spaces, because the caller has already indented. With
	 * indent 2, each field line starts with four spaces and the closing brace with two.
	 */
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

		os.print("buID = ");
		os.print(buID.toString());
		os.println(',');

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("asnBUAddAmpList = ");
		asnBUAddAmpList.print(os, indent + 2);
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
