/*
 * Response returning an AsnASNReturnList and an AsnASNLineStateStructList in one sequence, always
 * in that order. deserialize fills both existing lists in place between deserializeSequence and
 * finishedBy. print writes the two lists as nested, indented blocks inside the braces.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetASNLineStateRsp implements FStruct
{
	public AsnASNReturnList resultList = new AsnASNReturnList();
	public AsnASNLineStateStructList asnLineStateList = new AsnASNLineStateStructList();

	public AsnGetASNLineStateRsp() { }

	public AsnGetASNLineStateRsp(AsnGetASNLineStateRsp arg)
	{
		resultList = new AsnASNReturnList(arg.resultList);
		// Both lists are rebuilt through their copy constructors, so the copy does not hold arg's
		// list objects.
		asnLineStateList = new AsnASNLineStateStructList(arg.asnLineStateList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		resultList.serialize(enc);
		asnLineStateList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		resultList.deserialize(dec);
		asnLineStateList.deserialize(dec);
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
		os.print("asnLineStateList = ");
		asnLineStateList.print(os, indent + 2);
		// The last field gets no comma. The closing brace is indented to the caller's own level,
		// one step back from the fields.
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}
