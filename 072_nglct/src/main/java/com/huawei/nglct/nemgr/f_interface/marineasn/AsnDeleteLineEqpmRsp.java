/*
 * Response carrying only an AsnASNReturnList, encoded as a one-field sequence. deserialize fills
 * the existing resultList in place. print nests the list one indent level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDeleteLineEqpmRsp implements FStruct
{
	public AsnASNReturnList resultList = new AsnASNReturnList();

	public AsnDeleteLineEqpmRsp() { }

	public AsnDeleteLineEqpmRsp(AsnDeleteLineEqpmRsp arg)
	{
		// The copy gets a separate list object built from arg's list, not arg's own reference.
		resultList = new AsnASNReturnList(arg.resultList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		resultList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		resultList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("resultList = ");
		resultList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		// No newline is printed after the brace, which leaves line ending to the caller.
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}
