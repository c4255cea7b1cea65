/*
 * Pairs an overall return code with a list of per-item AsnSubmapReturnCode results and encodes
 * both inside one sequence, handing the list part to AsnSubmapRespSeqOf.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubmapResp implements FStruct {

	public int iReturnCode;
	/**
	 * Starts as an empty list so serialize and deserialize can use it without a null check;
	 * deserialize appends to it.
	 */
	public AsnSubmapRespSeqOf lstResult = new AsnSubmapRespSeqOf();

	public AsnSubmapResp() {
	}

	public AsnSubmapResp(AsnSubmapResp _old) {
		iReturnCode = _old.iReturnCode;
		// A new list object is made, but it holds the same result elements as the source.
		lstResult = new AsnSubmapRespSeqOf(_old.lstResult);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iReturnCode);
		lstResult.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iReturnCode = dec.deserializeIntegerAsInt();
		lstResult.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnSubmapResp --");
		os.println('{' + " -- SEQUENCE --");
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("iReturnCode = ");
		os.print(iReturnCode);
		os.println(',');
		for (int ii=0; ii <indent+2; ++ii)
			os.print(' ');
		os.print("lstResult = ");
		// The nested list prints at indent + 2 and ends with its own brace.
		lstResult.print(os, indent + 2);
		os.println();
		for (int ii=0; ii <indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
