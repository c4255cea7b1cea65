/*
 * Wraps a single return result and a detail error list as one fstru sequence, encoding and
 * decoding each part in place through its own serialize and deserialize, and printing both nested
 * at two extra spaces.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineSLMBUSwitchLockRsp implements FStruct {
	public AsnSingleReturn result = new  AsnSingleReturn();
	public AsnDetailErrList detialRet=new AsnDetailErrList();
	public AsnMarineSLMBUSwitchLockRsp() {}
	/**
	 * Each part is rebuilt through its own copy constructor, so the new object does not hold arg's
	 * result or detialRet instances.
	 */
	public AsnMarineSLMBUSwitchLockRsp(AsnMarineSLMBUSwitchLockRsp arg) {
		this.result = new AsnSingleReturn(arg.result);
		this.detialRet = new AsnDetailErrList(arg.detialRet);
	}
	/**
	 * Result must come before detialRet here and in deserialize, because the decoder reads the
	 * parts back by position.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		detialRet.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		detialRet.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	/**
	 * Nested parts get indent+2, so a top-level dump indents their contents by 2 beyond the field
	 * names.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("result = ");
		result.print(os, indent+2);
		os.println(',');
		for (ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("detialRet = ");
		detialRet.print(os, indent+2);
		os.println();
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
}
