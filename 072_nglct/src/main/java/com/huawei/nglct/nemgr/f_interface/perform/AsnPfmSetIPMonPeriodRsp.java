/*
 * Holds an integer result and a bulk return list, encoded and decoded as one sequence in that
 * field order and printed as indented text. deserialize overwrites result and fills the list
 * object already stored in neRetList.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnBulkReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetIPMonPeriodRsp implements FStruct {
	public int result;
	public AsnBulkReturn neRetList = new AsnBulkReturn();

	public AsnPfmSetIPMonPeriodRsp() {
	}

	public AsnPfmSetIPMonPeriodRsp(AsnPfmSetIPMonPeriodRsp arg) {
		this.result = arg.result;
		this.neRetList = new AsnBulkReturn(arg.neRetList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		neRetList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeIntegerAsInt();
		neRetList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields print at indent plus two and the closing brace at indent; the header lines take no
	 * indent, and output stops after the brace without a newline, leaving line breaks to the
	 * caller.
	 */
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnPfmSetIPMonPeriodRsp --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		os.print(result);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neRetList = ");
		neRetList.print(os, indent + 2);

		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}
}
