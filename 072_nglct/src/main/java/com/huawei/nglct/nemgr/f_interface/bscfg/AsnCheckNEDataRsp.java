/*
 * Forms a response holding a list of per-NE results and an overall AsnSingleReturn, encoded as a
 * SEQUENCE in that order. serialize, deserialize and print all visit resultList before result.
 * deserialize decodes into the objects already created by the field initializers.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCheckNEDataRsp implements FStruct
{
	public AsnCheckNEDataRspSeqOf resultList = new AsnCheckNEDataRspSeqOf();
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnCheckNEDataRsp()
	{
	}

	/**
	 * Both members are freshly built from arg's. However, AsnCheckNEDataRspSeqOf's copy
	 * constructor adds the same element objects, so the entries themselves are shared.
	 */
	public AsnCheckNEDataRsp(AsnCheckNEDataRsp arg)
	{
		resultList = new AsnCheckNEDataRspSeqOf(arg.resultList);
		result = new AsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		//sequence member resultList
		resultList.serialize(enc);
		//sequence member result
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		//sequence member resultList
		resultList.deserialize(dec);
		//sequence member result
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		//sequence member resultList
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("resultList = ");
		resultList.print(os,indent + 2);
		// A comma follows resultList because another member comes next; result ends with a plain
		// newline instead.
		os.println(',');
		//sequence member result
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("result = ");
		result.print(os,indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
}
