/*
 * Response holding an AsnASNReturnList followed by an AsnASNEqpmList, encoded as one sequence. The
 * field order is resultList then eqpmVerList in both serialize and deserialize, and each list is
 * written and read in place through its own methods. print shows both lists, each nested one level
 * deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetASNLineEqpmVerListRsp implements FStruct
{
	public AsnASNReturnList resultList = new AsnASNReturnList();
	public AsnASNEqpmList eqpmVerList = new AsnASNEqpmList();

	public AsnGetASNLineEqpmVerListRsp() { }

	public AsnGetASNLineEqpmVerListRsp(AsnGetASNLineEqpmVerListRsp arg)
	{
		resultList = new AsnASNReturnList(arg.resultList);
		// eqpmVerList gets its own instance built from arg's list, just as resultList does.
		eqpmVerList = new AsnASNEqpmList(arg.eqpmVerList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		resultList.serialize(enc);
		eqpmVerList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		resultList.deserialize(dec);
		eqpmVerList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("resultList = ");
		resultList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("eqpmVerList = ");
		// Passing indent + 2 lines the list's contents up under this sequence's field names. The
		// trailing println adds no comma because this is the last field.
		eqpmVerList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}
