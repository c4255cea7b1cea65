/*
 * Response pairing an AsnASNReturnList with an AsnASNAmpList in a two-field sequence. Both
 * serialize and deserialize handle resultList first and ampList second, and each call goes through
 * the list's own methods on the existing instances.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetASNLineAmpListRsp implements FStruct
{
	public AsnASNReturnList resultList = new AsnASNReturnList();
	public AsnASNAmpList ampList = new AsnASNAmpList();

	public AsnGetASNLineAmpListRsp() { }

	public AsnGetASNLineAmpListRsp(AsnGetASNLineAmpListRsp arg)
	{
		// Each list is rebuilt through its copy constructor rather than shared with arg.
		resultList = new AsnASNReturnList(arg.resultList);
		ampList = new AsnASNAmpList(arg.ampList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		resultList.serialize(enc);
		ampList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		resultList.deserialize(dec);
		ampList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("resultList = ");
		resultList.print(os, indent + 2);
		// The comma separates resultList from the next field. ampList, the last field, ends with a
		// bare newline before the closing brace.
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("ampList = ");
		ampList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{ print(os, 0); }
}
