/*
 * A request with two integer identifiers, userID and buID, followed by a nested AsnASNBUAmpList,
 * encoded as one sequence. serialize and deserialize use that same field order, which must stay in
 * step because fields are read by position.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateASNBUAmpReq
	implements FStruct
{
	public BigInteger userID;
	public BigInteger buID;
	/**
	 * Created up front, so deserialize can decode into it in place and print never finds it null.
	 */
	public AsnASNBUAmpList asnBUAmpList = new AsnASNBUAmpList();

	public AsnCreateASNBUAmpReq()
	{
	}

	public AsnCreateASNBUAmpReq(AsnCreateASNBUAmpReq arg)
	{
		this.userID = arg.userID;
		this.buID = arg.buID;
		// The list is rebuilt through its copy constructor. The identifier references are shared,
		// which is harmless for immutable BigInteger values.
		this.asnBUAmpList = new AsnASNBUAmpList(arg.asnBUAmpList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(buID);
		asnBUAmpList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		buID = dec.deserializeInteger();
		asnBUAmpList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * userID and buID must be non-null, because toString is called on them. With indent 0, userID
	 * 1 and buID 2, the lines are the header, "  userID = 1,", "  buID = 2,", the list, then "}".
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

		os.print("asnBUAmpList = ");
		asnBUAmpList.print(os, indent + 2);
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
