/*
 * A response record that pairs a result status with a generated integer identifier. The result
 * struct is encoded first and the identifier second, and deserialize reads them back in that
 * order.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateASNATEQFilterRsp
	implements FStruct
{
	/**
	 * Allocated up front, so deserialize can decode into it directly instead of replacing it.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();
	public BigInteger generateID;

	public AsnCreateASNATEQFilterRsp()
	{
	}

	/**
	 * result is copied through its own copy constructor, so the new response owns a separate
	 * result object. generateID is an immutable BigInteger and is shared.
	 */
	public AsnCreateASNATEQFilterRsp(AsnCreateASNATEQFilterRsp arg)
	{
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
		// generateID must be set before printing, because a null value makes toString throw
		// NullPointerException.
		os.print(generateID.toString());
		os.println();

		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		// No newline follows the closing brace, so a caller that embeds this record decides what
		// comes after it.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
