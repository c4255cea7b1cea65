/*
 * Pairs an AsnSingleReturn result with an AsnPathResultList of error detail, encoded and decoded
 * as one sequence in that fixed order. Both constructors build both members, so serialize,
 * deserialize and print call them without null checks, and deserialize fills the existing objects
 * in place.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAutoSetTTIRsp implements FStruct {

	public AsnSingleReturn result;

	public AsnPathResultList errDetail;

	public AsnAutoSetTTIRsp() {
		result = new AsnSingleReturn();
		errDetail = new AsnPathResultList();
	}

	/**
	 * result and errDetail become new top-level objects built from arg's through their own copy
	 * constructors, rather than references to arg's objects.
	 */
	public AsnAutoSetTTIRsp(AsnAutoSetTTIRsp arg) {
		result = new AsnSingleReturn(arg.result);
		errDetail = new AsnPathResultList(arg.errDetail);
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		errDetail.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		errDetail.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
    public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("result = "); //$NON-NLS-1$
		result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("errDetail = "); //$NON-NLS-1$
		errDetail.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
