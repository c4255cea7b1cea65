/*
 * Wraps one AsnSingleReturn as the only field of an encoded sequence. serialize and deserialize
 * enclose the result's own encoding in a sequence opening and its close. print writes the result
 * nested two spaces deeper between braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated class.
 *
 */
@Deprecated
public class AsnMarineUpdateTopoPositionRsp implements FStruct {

	public AsnMarineUpdateTopoPositionRsp() {
	}

	public AsnMarineUpdateTopoPositionRsp(AsnMarineUpdateTopoPositionRsp arg) {
		// AsnSingleReturn's copy constructor builds the copy, so the two responses do not hold the
		// same result object.
		this.result = new AsnSingleReturn(arg.result);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		// The token from deserializeSequence closes this sequence after the result has read its
		// own fields.
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Preallocated so that deserialize can decode straight into it.
	 */
	public AsnSingleReturn		result = new AsnSingleReturn();

}
