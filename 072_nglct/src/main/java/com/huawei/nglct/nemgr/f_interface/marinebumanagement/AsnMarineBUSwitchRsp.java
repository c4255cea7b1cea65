/*
 * Wraps one AsnSingleReturn as a single-field SEQUENCE, nesting the result's own encoding between
 * serializeSequence and finishedBy.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUSwitchRsp implements FStruct {

	public AsnSingleReturn result;

	/**
	 * result is created up front because deserialize decodes into the existing object instead of
	 * assigning a new one.
	 */
	public AsnMarineBUSwitchRsp() {
		this.result = new AsnSingleReturn();
	}

	/**
	 * Builds a new AsnSingleReturn from arg's, so the copy does not share that object.
	 */
	public AsnMarineBUSwitchRsp(AsnMarineBUSwitchRsp arg) {
		this.result = new AsnSingleReturn(arg.result);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		// Passing indent + 2 makes the nested result's lines sit one level deeper than this
		// sequence.
		this.result.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
