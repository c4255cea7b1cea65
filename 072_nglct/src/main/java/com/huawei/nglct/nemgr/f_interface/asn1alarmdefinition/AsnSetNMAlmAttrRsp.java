/*
 * Holds a response made of a return list and a single result, both nested structures, encoded as a
 * SEQUENCE with retList before result. Each nested object encodes and decodes itself. This class
 * only brackets them with the sequence start and finishedBy and keeps them in order. print dumps
 * both, with the nested values indented two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetNMAlmAttrRsp implements FStruct
{
	// Component declarations
	public AsnAlmAttrSetRetSeqOf retList = new AsnAlmAttrSetRetSeqOf();
	/**
	 * Both members start non-null, so deserialize decodes into these existing objects and
	 * serialize needs no null check.
	 */
	public AsnSingleReturn result = new AsnSingleReturn();

	// Constructors
	public AsnSetNMAlmAttrRsp() {}

	/**
	 * Builds new retList and result objects from the source's ones through their copy
	 * constructors; a null arg throws NullPointerException.
	 */
	public AsnSetNMAlmAttrRsp(AsnSetNMAlmAttrRsp arg)
	{
		// retList
		this.retList = new AsnAlmAttrSetRetSeqOf(arg.retList);
		// result
		this.result = new AsnSingleReturn(arg.result);
	}

	// Methods
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		// retList
		retList.serialize(enc);
		// result
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Must read retList before result, matching serialize.
		int seq_nr = dec.deserializeSequence();
		// retList
		retList.deserialize(dec);
		// result
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnSetNMAlmAttrRsp --");
		os.println("{ -- SEQUENCE --");
		// retList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("retList = ");
		retList.print(os, indent + 2);
		os.println(',');
		// result
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("result = ");
		result.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
}
