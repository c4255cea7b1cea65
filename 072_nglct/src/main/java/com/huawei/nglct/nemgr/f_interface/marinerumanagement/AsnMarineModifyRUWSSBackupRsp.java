/*
 * Holds the answer to the WSS backup modify request: one AsnSingleReturn result, written and read
 * as a sequence with a single member. print nests the result's own text one level deeper, and
 * toString captures that text as a string.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <b>修改路径管理表>波长业务状态备份应答</b>
 */
@Deprecated
public class AsnMarineModifyRUWSSBackupRsp implements FStruct {

	/**
	 * Created when the object is built, so deserialize fills it in place and print never meets
	 * null.
	 */
	public com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn result = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();

	public AsnMarineModifyRUWSSBackupRsp() {
	}

	public AsnMarineModifyRUWSSBackupRsp(AsnMarineModifyRUWSSBackupRsp arg) {
		// The copy gets its own result object from AsnSingleReturn's copy constructor, not a
		// shared reference.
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
	 * With indent 0, the result line starts after two spaces and the result prints itself at
	 * indent 2; the closing brace has no trailing newline.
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

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bao);
		print(ps);
		return bao.toString();
	}

}
