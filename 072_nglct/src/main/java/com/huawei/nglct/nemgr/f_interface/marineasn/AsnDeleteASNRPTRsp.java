/*
 * Holds one AsnSingleReturn result encoded as a single-field sequence. deserialize fills the
 * existing result object in place rather than replacing it. print shows the result nested one
 * indent level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteASNRPTRsp implements FStruct
{
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnDeleteASNRPTRsp() { }

	public AsnDeleteASNRPTRsp(AsnDeleteASNRPTRsp arg)
	{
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
		// result is the only field, so no comma follows it. print stops right after the closing
		// brace with no newline, so a caller that nests this output adds its own separator.
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}
