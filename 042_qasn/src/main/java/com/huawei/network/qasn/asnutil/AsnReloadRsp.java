/*
 * A response carrying a list of per-module error records followed by an integer result. They are
 * written and read in that order as one sequence, and the list delegates to its own serialize,
 * deserialize and print.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnReloadRsp implements FStruct {

	/**
	 * Pre-built as empty so deserialize can append into it; reusing an instance for a second
	 * decode adds to the records already there.
	 */
	public AsnReloadErrInfoList reloadErrList = new AsnReloadErrInfoList();
	public BigInteger result;

	public AsnReloadRsp() {
	}

	public AsnReloadRsp(AsnReloadRsp arg) {
		// The list is new, but the error records inside it are shared with arg.
		reloadErrList = new AsnReloadErrInfoList(
				arg.reloadErrList);
		result = arg.result;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		reloadErrList.serialize(enc);
		enc.serializeInteger(result);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		reloadErrList.deserialize(dec);
		result = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("reloadErrList = ");
		reloadErrList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		// result must be non-null here, or toString throws NullPointerException.
		os.print(result.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
