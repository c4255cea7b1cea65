/*
 * A request record with two integer identifiers followed by a nested filter list, all encoded as
 * one sequence. The field order in serialize (userID, ateqID, then the list) must match
 * deserialize exactly, because the decoder reads the fields by position.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateASNATEQFilterReq
	implements FStruct
{
	public BigInteger userID;
	public BigInteger ateqID;
	/**
	 * Created up front, so deserialize can fill it in place, and the copy constructor and print
	 * can use it without a null check.
	 */
	public AsnASNATEQFilterList asnATEQFilterList = new AsnASNATEQFilterList();

	public AsnCreateASNATEQFilterReq()
	{
	}

	public AsnCreateASNATEQFilterReq(AsnCreateASNATEQFilterReq arg)
	{
		// The identifiers are shared references, which is harmless for immutable BigInteger
		// values. The list is rebuilt through its own copy constructor.
		this.userID = arg.userID;
		this.ateqID = arg.ateqID;
		this.asnATEQFilterList = new AsnASNATEQFilterList(arg.asnATEQFilterList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(ateqID);
		asnATEQFilterList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		ateqID = dec.deserializeInteger();
		asnATEQFilterList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * userID and ateqID must be non-null, because toString is called on them. The nested list is
	 * printed at indent + 2, so its inner lines sit one level deeper than this record's fields.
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

		os.print("ateqID = ");
		os.print(ateqID.toString());
		os.println(',');

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("asnATEQFilterList = ");
		asnATEQFilterList.print(os, indent + 2);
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
