/*
 * Holds the answer to the wave plan ID modify request: one AsnSingleReturn result, written and
 * read as a sequence with a single member. print nests the result's text one level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>修改路径管理表ID应答</b>
 */
@Deprecated
public class AsnMarineModifyRUWavePlanIDRsp implements FStruct {

	public com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();

	public AsnMarineModifyRUWavePlanIDRsp() {
	}

	/**
	 * Builds a separate result object through AsnSingleReturn's copy constructor.
	 */
	public AsnMarineModifyRUWavePlanIDRsp(AsnMarineModifyRUWavePlanIDRsp arg) {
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

	/**
	 * At indent 0, the result line gets two spaces and the result prints at indent 2; no newline
	 * follows the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
