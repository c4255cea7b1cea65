/*
 * A response pairing a result status with a generated integer identifier in one sequence. The
 * result is written and read before the identifier, and print shows them in that order.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateASNBUAddAmpRsp
	implements FStruct
{
	/**
	 * Allocated up front, so deserialize fills this object rather than creating one.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public BigInteger generateID;

	public AsnCreateASNBUAddAmpRsp()
	{
	}

	public AsnCreateASNBUAddAmpRsp(AsnCreateASNBUAddAmpRsp arg)
	{
		// The result object is duplicated through its copy constructor. generateID, an immutable
		// BigInteger, is shared by both responses.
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
		os.println(',');

		for(int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}

		os.print("generateID = ");
		// generateID must be non-null here, or toString throws NullPointerException.
		os.print(generateID.toString());
		os.println();

		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		// No newline follows the closing brace, so an enclosing structure controls the next
		// character.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
