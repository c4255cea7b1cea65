/*
 * Carries three integer identifiers, userID, neID and lineID, in one sequence that can be encoded,
 * decoded and printed. serialize and deserialize handle the fields in the same fixed order, so any
 * change to one must be made in the other too.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnASNStopTestReq
	implements FStruct
{
	public BigInteger userID;
	public BigInteger neID;
	public BigInteger lineID;

	public AsnASNStopTestReq()
	{
	}

	/**
	 * Copies the references only. BigInteger values are immutable, so the two objects can share
	 * them.
	 */
	public AsnASNStopTestReq(AsnASNStopTestReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.lineID = arg.lineID;
	}

	/**
	 * The number that serializeSequence returns must be passed back to finishedBy to close that
	 * same sequence.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(lineID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{

		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		lineID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * Every field must be non-null, because toString is called on each one. With indent 0 and the
	 * values 1, 2 and 3, the output is the header, then "  userID = 1,", "  neID = 2,", "  lineID
	 * = 3", then "}" with no trailing newline.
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

		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("lineID = ");
		os.print(lineID.toString());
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
