/*
 * Wraps a single AsnSingleReturn result as a one-field sequence for the fstru codec, and can copy
 * it or print it as indented text. serialize and deserialize open the sequence, handle result,
 * then close it with finishedBy using the number the open call returned. Opening and closing must
 * stay paired around the field.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNRPTAmpRsp implements FStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnDeleteASNRPTAmpRsp() { }

	public AsnDeleteASNRPTAmpRsp(AsnDeleteASNRPTAmpRsp arg)
	{
		// The copy gets its own AsnSingleReturn, built through the copy constructor, instead of
		// holding arg's instance.
		result = new AsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}
